// Stand-in for Minecraft's ThrownItemRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class ThrownItemRenderer<T extends Entity> extends EntityRenderer<T> {
    /**
     * Renders nothing, unlike Minecraft's ThrownItemRenderer.
     */
    public ThrownItemRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
