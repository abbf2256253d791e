// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class BlockState {
    private final Block block;
    private final Map<EnumProperty<?>, Enum<?>> values;

    // Holds a value for each property of the block, and only for those.
    public BlockState(Block block, Map<EnumProperty<?>, Enum<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() {
        return block;
    }

    public <T extends Enum<T>> BlockState setValue(EnumProperty<T> property, T value) {
        getValue(property);
        Map<EnumProperty<?>, Enum<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        // Each call makes a new object with no equals, where Minecraft returns one shared instance
        // per value set.
        return new BlockState(block, changed);
    }

    public <T extends Enum<T>> T getValue(EnumProperty<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Property " + property.name() + " does not exist in " + block);
        }
        return property.type().cast(values.get(property));
    }
}
