/*
 * Right-clicking a block with the kit builds a court on the server. useOn picks a center point
 * ahead of the player along the facing direction and hands it to the static build method. build
 * paints the ground, clears the air above it, and only then places the net and posts, because the
 * clearing loop would otherwise erase them. The kit is used up unless the player is in creative
 * mode.
 */
package com.cyvono.pickleball;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A kit that lays out a pickleball court in front of the player:
 * a blue playing surface, light blue kitchen zones, white lines,
 * a green border ring, the net across the middle and dark oak posts
 * at both ends of the net. The space above the court is cleared.
 */
public class CourtKitItem extends Item {

    /**
     * All court geometry is measured in blocks from the center, with x running across the court
     * and z along it; with these values the whole footprint is 15 by 27 blocks.
     */
    public static final int HALF_WIDTH = 5; // sidelines at ±5
    public static final int HALF_LENGTH = 11; // baselines at ±11
    public static final int KITCHEN = 4;
    public static final int BORDER = 2; // off-court ring around the court
    public static final int CLEAR_HEIGHT = 4; // blocks of air carved above

    public CourtKitItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        // The client reports success without building; only the server changes blocks.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        Direction forward = context.getHorizontalDirection();
        // The center is 14 blocks forward of the clicked block, so the near border row (z = -13)
        // lands one block beyond the clicked block.
        BlockPos center = context.getClickedPos().relative(forward, HALF_LENGTH + BORDER + 1);
        build(level, center, forward);

        level.playSound(null, center, SoundEvents.PLAYER_LEVELUP, SoundSource.BLOCKS, 0.8F, 1.2F);
        if (player != null) {
            player.sendOverlayMessage(Component.translatable("message.pickleball.court_built"));
            if (!player.isCreative()) {
                // Only a non-creative player loses one kit; a use with no player still builds but
                // consumes nothing.
                context.getItemInHand().shrink(1);
            }
        }
        return InteractionResult.SUCCESS;
    }

    public static void build(Level level, BlockPos center, Direction forward) {
        Direction side = forward.getClockWise();

        BlockState surface = Blocks.CONCRETE.blue().defaultBlockState();
        BlockState kitchen = Blocks.CONCRETE.lightBlue().defaultBlockState();
        BlockState line = Blocks.CONCRETE.white().defaultBlockState();
        BlockState border = Blocks.CONCRETE.green().defaultBlockState();
        BlockState post = Blocks.DARK_OAK_FENCE.defaultBlockState();
        // The net's FACING is set to the build direction, so every net block in the row is
        // oriented the same way.
        BlockState netState = ModBlocks.NET.defaultBlockState().setValue(NetBlock.FACING, forward);
        BlockState air = Blocks.AIR.defaultBlockState();

        for (int x = -(HALF_WIDTH + BORDER); x <= HALF_WIDTH + BORDER; x++) {
            for (int z = -(HALF_LENGTH + BORDER); z <= HALF_LENGTH + BORDER; z++) {
                BlockPos pos = center.relative(side, x).relative(forward, z);
                int ax = Math.abs(x);
                int az = Math.abs(z);

                BlockState ground;
                // Ground is picked in priority order. For example, (x=6, z=0) is border and (x=0,
                // z=6) is the center line. (x=0, z=2) is kitchen because the center line only runs
                // beyond the kitchen line, and (x=3, z=6) is plain surface.
                if (ax > HALF_WIDTH || az > HALF_LENGTH) {
                    ground = border;
                } else if (ax == HALF_WIDTH || az == HALF_LENGTH || az == KITCHEN || (x == 0 && az > KITCHEN)) {
                    ground = line;
                } else if (az < KITCHEN) {
                    ground = kitchen;
                } else {
                    ground = surface;
                }
                level.setBlock(pos, ground, Block.UPDATE_ALL);
                // Clears y+1 to y+4 over every cell, border ring included.
                for (int y = 1; y <= CLEAR_HEIGHT; y++) {
                    level.setBlock(pos.above(y), air, Block.UPDATE_ALL);
                }
            }
        }

        // the net spans the court across the middle, one block past each sideline
        for (int x = -(HALF_WIDTH + 1); x <= HALF_WIDTH + 1; x++) {
            // Net blocks sit one above the ground along z = 0, from x = -6 to 6.
            BlockPos pos = center.relative(side, x).above();
            level.setBlock(pos, netState, Block.UPDATE_ALL);
        }

        // two posts just outside the ends of the net
        for (int s : new int[] {-(HALF_WIDTH + 2), HALF_WIDTH + 2}) {
            // Posts stand at x = ±7 on the border ring, two fence blocks tall, just past the net
            // ends at ±6.
            BlockPos pos = center.relative(side, s).above();
            level.setBlock(pos, post, Block.UPDATE_ALL);
            level.setBlock(pos.above(), post, Block.UPDATE_ALL);
        }
    }
}
