// Stand-in for Minecraft's StateDefinition: collects the properties of a block's states.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.Set;

import net.minecraft.world.level.block.state.properties.EnumProperty;

public final class StateDefinition {
    public static class Builder<O, S> {
        private final Set<EnumProperty<?>> properties;

        public Builder(Set<EnumProperty<?>> properties) {
            this.properties = properties;
        }

        public Builder<O, S> add(EnumProperty<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }
    }

    private StateDefinition() {
    }
}
