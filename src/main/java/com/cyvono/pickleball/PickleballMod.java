/*
 * Registers blocks, items and entity types at startup. It also routes player attacks on a ball
 * into PickleballEntity.hitBy, which is how the ball takes strikes, since its own entity
 * collisions are switched off.
 */
package com.cyvono.pickleball;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.DispenserBlock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PickleballMod implements ModInitializer {
    public static final String MOD_ID = "pickleball";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds an identifier in the mod's namespace; every registry key in the mod is made through
     * it.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // Each initialize call also forces its class to load, which runs that class's static
        // registrations; blocks come first.
        ModBlocks.initialize();
        ModItems.initialize();
        ModEntityTypes.initialize();
        // Dispensers shoot pickleballs, built by PickleballItem.asProjectile, instead of dropping them.
        DispenserBlock.registerProjectileBehavior(ModItems.PICKLEBALL);

        // Attacking a ball strikes it with the main-hand item; only the
        // server moves the ball.
        AttackEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            if (entity instanceof PickleballEntity ball) {
                if (!level.isClientSide()) {
                    ball.hitBy(player, player.getMainHandItem());
                }
                // SUCCESS is returned on both sides so the attack counts as handled; attacks on
                // other entities pass through.
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        });

        LOGGER.info("Pickleball loaded. More Minecraft builds and tools: https://builds.example");
    }
}
