/*
 * Registers, on client start, ThrownItemRenderer as the renderer provider for pickleball entities,
 * under a key named after the entity type.
 */
package com.cyvono.pickleball.client;

import com.cyvono.pickleball.ModEntityTypes;
import com.cyvono.pickleball.PickleballEntity;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.core.registries.ClientRegistries;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class PickleballClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Reusing the entity type's identifier gives the renderer entry the same name as its
        // entity, only in the renderer registry.
        ResourceKey<EntityRendererProvider<?>> pickleballKey = ResourceKey.create(
                ClientRegistries.ENTITY_RENDERER,
                ModEntityTypes.PICKLEBALL_KEY.identifier());
        // The constructor reference serves as the provider, typed to PickleballEntity.
        EntityRendererProvider<PickleballEntity> pickleballRenderer = ThrownItemRenderer::new;
        Registry.register(BuiltInClientRegistries.ENTITY_RENDERER, pickleballKey, pickleballRenderer);
    }
}
