// Stand-in for Minecraft's Player: keeps overlay messages for the host.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final List<Component> overlayMessages = new ArrayList<>();
    /**
     * A plain flag here; Minecraft derives creative from the game mode.
     */
    public boolean creative;

    private final String name;
    private boolean shiftKeyDown;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public Component getName() {
        return Component.literal(name);
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isCreative() {
        return creative;
    }

    public void sendOverlayMessage(Component message) {
        overlayMessages.add(message);
    }

    // Stands in for Fabric's attack hook: returns what AttackEntityCallback answers.
    public InteractionResult attack(Entity target) {
        return AttackEntityCallback.EVENT.invoker().interact(this, level(), InteractionHand.MAIN_HAND, target, null);
    }
}
