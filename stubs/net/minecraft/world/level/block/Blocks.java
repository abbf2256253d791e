// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = block();
    public static final Block WATER = block();
    public static final Block STONE = block();
    public static final Block DARK_OAK_FENCE = block();
    public static final ColorSet CONCRETE = new ColorSet(block(), block(), block(), block());

    /**
     * These are plain Blocks, while Minecraft's water and fences use subclasses.
     */
    private static Block block() {
        return new Block(BlockBehaviour.Properties.of());
    }

    public record ColorSet(Block white, Block lightBlue, Block blue, Block green) {
    }
}
