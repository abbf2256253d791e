// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.EnumProperty;

public final class StateDefinition {
    public static class Builder<O, S> {
        private final Map<EnumProperty<?>, Enum<?>> defaults;

        public Builder(Map<EnumProperty<?>, Enum<?>> defaults) {
            this.defaults = defaults;
        }

        // A property starts at its first value.
        public Builder<O, S> add(EnumProperty<?>... properties) {
            for (EnumProperty<?> property : properties) {
                // Takes the enum's first constant, while Minecraft takes the property's first
                // allowed value.
                defaults.put(property, property.type().getEnumConstants()[0]);
            }
            return this;
        }
    }
}
