/*
 * Registers the ball's entity type with the game registry when the class is first loaded; the
 * empty initialize method exists so that calling it forces that load at startup.
 */
package com.cyvono.pickleball;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class ModEntityTypes {
    public static final ResourceKey<EntityType<?>> PICKLEBALL_KEY = ResourceKey.create(Registries.ENTITY_TYPE, PickleballMod.id("pickleball"));

    /**
     * Uses a 0.3-block hitbox, and updateInterval(1) sends position and motion to tracking clients
     * every tick.
     */
    public static final EntityType<PickleballEntity> PICKLEBALL = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            PICKLEBALL_KEY,
            EntityType.Builder.<PickleballEntity>of(PickleballEntity::new, MobCategory.MISC)
                    .sized(0.3F, 0.3F)
                    .clientTrackingRange(8)
                    .updateInterval(1)
                    .build(PICKLEBALL_KEY));

    public static void initialize() {
    }

    private ModEntityTypes() {
    }
}
