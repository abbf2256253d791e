// Stand-in for Minecraft's Block: a block type with its state properties and its item.
package net.minecraft.world.level.block;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class Block extends BlockBehaviour {
    public static final int UPDATE_ALL = 3;

    private final BlockState defaultState;

    public Block(Properties properties) {
        Set<EnumProperty<?>> stateProperties = new HashSet<>();
        createBlockStateDefinition(new StateDefinition.Builder<>(stateProperties));
        defaultState = new BlockState(this, stateProperties, Map.of());
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public Item asItem() {
        return Item.BY_BLOCK.get(this);
    }
}
