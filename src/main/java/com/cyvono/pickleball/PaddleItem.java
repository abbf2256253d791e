/*
 * A paddle either resets the shared scores when used while sneaking, or strikes the closest ball
 * in front of the player. It finds the ball through PickleballEntity.nearestInReach and strikes it
 * with hitBy, which reads this paddle's power to scale the shot.
 */
package com.cyvono.pickleball;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Paddle. Right-click hits the nearest ball within 3.5 blocks in front of
 * the player along the look direction, with strength set by the paddle's
 * power. Shift-use resets the scoreboard.
 */
public class PaddleItem extends Item {

    private final float power;

    public PaddleItem(Properties properties, float power) {
        super(properties);
        this.power = power;
    }

    public float power() {
        return power;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        // The reset clears scores for every player, not just the user.
        if (player.isShiftKeyDown()) {
            Scores.reset();
            player.sendOverlayMessage(Component.translatable("message.pickleball.score_reset"));
            return InteractionResult.SUCCESS;
        }

        // 3.5 is the reach; nearestInReach also accepts balls up to 0.5 beyond it.
        PickleballEntity ball = PickleballEntity.nearestInReach(level, player, 3.5);
        if (ball != null) {
            ball.hitBy(player, player.getItemInHand(hand));
            return InteractionResult.SUCCESS;
        }
        // Returning PASS when no ball is in reach leaves the use unhandled.
        return InteractionResult.PASS;
    }
}
