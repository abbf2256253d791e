// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final String descriptionId;

    public Item(Properties properties) {
        descriptionId = (properties.blockDescription ? "block." : "item.")
                + properties.id.identifier().namespace() + "." + properties.id.identifier().path();
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public Component getName() {
        return Component.translatable(descriptionId);
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private boolean blockDescription;

        public Properties stacksTo(int maxStackSize) {
            // Ignored here; Minecraft sets the maximum stack size.
            return this;
        }

        public Properties rarity(Rarity rarity) {
            // Ignored here; Minecraft keeps the rarity for the name colour.
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties useBlockDescriptionPrefix() {
            blockDescription = true;
            return this;
        }
    }
}
