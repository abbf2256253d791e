// Stand-in for the client's registry keys.
package net.minecraft.client.core.registries;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class ClientRegistries {
    public static final ResourceKey<Registry<EntityRendererProvider<?>>> ENTITY_RENDERER = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("entity_renderer"));
}
