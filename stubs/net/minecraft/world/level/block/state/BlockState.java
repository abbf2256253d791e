// Stand-in for Minecraft's BlockState: a block with values for its properties.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class BlockState {
    private final Block block;
    private final Set<EnumProperty<?>> properties;
    private final Map<EnumProperty<?>, Object> values;

    public BlockState(Block block, Set<EnumProperty<?>> properties, Map<EnumProperty<?>, Object> values) {
        this.block = block;
        this.properties = properties;
        this.values = values;
    }

    public Block getBlock() {
        return block;
    }

    public <T extends Enum<T>> BlockState setValue(EnumProperty<T> property, T value) {
        check(property);
        Map<EnumProperty<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, properties, changed);
    }

    public <T extends Enum<T>> T getValue(EnumProperty<T> property) {
        check(property);
        return property.type().cast(values.get(property));
    }

    private void check(EnumProperty<?> property) {
        if (!properties.contains(property)) {
            throw new IllegalArgumentException("Cannot use property " + property.name() + " as it does not exist in " + block);
        }
    }
}
