// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class Block extends BlockBehaviour {
    public static final int UPDATE_ALL = 3;

    private final BlockState defaultState;

    public Block(Properties properties) {
        Map<EnumProperty<?>, Enum<?>> values = new HashMap<>();
        createBlockStateDefinition(new StateDefinition.Builder<>(values));
        defaultState = new BlockState(this, values);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public Item asItem() {
        // Gives null for a block without an item, where Minecraft gives air.
        return Item.BY_BLOCK.get(this);
    }
}
