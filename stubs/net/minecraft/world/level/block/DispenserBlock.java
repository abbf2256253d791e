// Stand-in for Minecraft's DispenserBlock: the items it shoots, and the host's firing.
package net.minecraft.world.level.block;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DispenserBlock {
    private static final Set<Item> PROJECTILES = new HashSet<>();

    public static void registerProjectileBehavior(Item item) {
        PROJECTILES.add(item);
    }

    // Shoots one registered item along the facing, from just outside that face.
    public static void dispenseFrom(Level level, BlockPos pos, Direction facing, ItemStack stack) {
        // Other items do nothing here; Minecraft drops them.
        if (PROJECTILES.contains(stack.getItem())) {
            Vec3 step = new Vec3(facing.getStepX(), facing.getStepY(), facing.getStepZ());
            Vec3 at = new Vec3(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5).add(step.scale(0.7));
            Projectile projectile = ((ProjectileItem) stack.getItem()).asProjectile(level, at, stack, facing);
            // Exact speed with no spread; Minecraft adds random inaccuracy.
            projectile.setDeltaMovement(step.scale(1.1));
            level.addFreshEntity(projectile);
            stack.shrink(1);
        }
    }
}
