// Stand-in for Minecraft's EnumProperty: a named block state property of an enum type.
package net.minecraft.world.level.block.state.properties;

public record EnumProperty<T extends Enum<T>>(String name, Class<T> type) {
}
