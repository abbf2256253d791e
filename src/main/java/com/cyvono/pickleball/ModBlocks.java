/*
 * Creates and registers the mod's blocks as static fields when the class loads, each with a block
 * item of the same id; the empty initialize method exists so that calling it forces that load at
 * startup.
 */
package com.cyvono.pickleball;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class ModBlocks {
    public static final Block NET = register("net", NetBlock::new, BlockBehaviour.Properties.of());

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, PickleballMod.id(name));
        Block block = factory.apply(properties.setId(key));
        Registry.register(BuiltInRegistries.BLOCK, key, block);
        // The block item shares the block's id and takes its name from the block.
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, PickleballMod.id(name));
        Registry.register(BuiltInRegistries.ITEM, itemKey,
                new BlockItem(block, new Item.Properties().setId(itemKey).useBlockDescriptionPrefix()));
        return block;
    }

    public static void initialize() {
    }

    private ModBlocks() {
    }
}
