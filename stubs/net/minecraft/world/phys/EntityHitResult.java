// Stand-in for Minecraft's EntityHitResult: the entity an attack aimed at; the attack hook passes none.
package net.minecraft.world.phys;

public class EntityHitResult {
}
