// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> values = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        if (registry.values.putIfAbsent(key.identifier(), value) != null) {
            throw new IllegalStateException("Duplicate id " + key.identifier());
        }
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /**
     * Unknown ids give null; Minecraft's defaulted registries, like blocks and items, return their
     * default entry.
     */
    public T getValue(Identifier identifier) {
        return values.get(identifier);
    }
}
