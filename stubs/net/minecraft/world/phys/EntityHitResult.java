// Stand-in for Minecraft's EntityHitResult; the attack hook passes none.
package net.minecraft.world.phys;

public class EntityHitResult {
}
