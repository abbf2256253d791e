/*
 * Using the ball item launches a PickleballEntity. A plain use lobs it almost straight up in front
 * of the player, and a sneaking use throws a pass that is already registered as a hit. The throw
 * sound plays and one item is taken on both sides, but the entity itself is created only on the
 * server.
 */
package com.cyvono.pickleball;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The throwable ball: right-click tosses it up in front of the player,
 * shift-right-click throws an underhand pass that counts as a hit.
 */
public class PickleballItem extends Item implements ProjectileItem {

    public PickleballItem(Properties properties) {
        super(properties);
    }

    @Override
    public Projectile asProjectile(Level level, Position position, ItemStack itemStack, Direction direction) {
        // Builds a ball at the given position carrying a one-item copy of the stack; the direction
        // argument is not used here.
        return new PickleballEntity(level, position.x(), position.y(), position.z(), itemStack.copyWithCount(1));
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.SNOWBALL_THROW, SoundSource.PLAYERS, 0.5F, 1.2F);

        if (!level.isClientSide()) {
            Vec3 look = player.getLookAngle();
            PickleballEntity ball = new PickleballEntity(level, player, stack.copyWithCount(1));
            if (player.isShiftKeyDown()) {
                // Underhand pass straight out from the chest.
                ball.setPos(player.getX() + look.x * 0.6, player.getEyeY() - 0.5, player.getZ() + look.z * 0.6);
                // Vertical speed is at least 0.32 even when looking down; looking level gives
                // (0.75 lx, 0.32, 0.75 lz).
                ball.setDeltaMovement(look.x * 0.75, Math.max(look.y, 0.0) * 0.75 + 0.32, look.z * 0.75);
                ball.registerHit(player); // a pass counts as a hit in the rally
            } else {
                // A catchable lob out in front.
                ball.setPos(player.getX() + look.x * 1.1, player.getEyeY() - 0.3, player.getZ() + look.z * 1.1);
                // Only 0.05 of the look direction is kept horizontally, so the lob falls back near
                // where it started. No hit is registered, so its bounces cannot end a rally.
                ball.setDeltaMovement(look.x * 0.05, 0.42, look.z * 0.05);
            }
            level.addFreshEntity(ball);
        }

        stack.consume(1, player);
        return InteractionResult.SUCCESS;
    }
}
