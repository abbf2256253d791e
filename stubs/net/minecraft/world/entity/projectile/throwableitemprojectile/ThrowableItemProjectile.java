// Stand-in for Minecraft's ThrowableItemProjectile: falls, and stops at the blocks it meets.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Projectile {
    private ItemStack stack;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
        stack = new ItemStack(getDefaultItem());
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level, ItemStack stack) {
        this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, stack);
        setOwner(owner);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level, ItemStack stack) {
        this(type, level);
        setPos(x, y, z);
        this.stack = stack;
    }

    protected abstract Item getDefaultItem();

    public ItemStack getItem() {
        return stack;
    }

    protected abstract double getDefaultGravity();

    protected void onHitBlock(BlockHitResult hit) {
    }

    // Gravity, then the motion up to the first block with collision, hit on the face crossed.
    @Override
    public void tick() {
        super.tick();
        // No air or water drag and no entity hits here; Minecraft slows the motion each tick and
        // checks entities along the path.
        setDeltaMovement(getDeltaMovement().add(0.0, -getDefaultGravity(), 0.0));
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        BlockPos cell = BlockPos.containing(from.x, from.y, from.z);
        while (true) {
            double tx = crossing(from.x, motion.x, cell.x());
            double ty = crossing(from.y, motion.y, cell.y());
            double tz = crossing(from.z, motion.z, cell.z());
            double t = Math.min(tx, Math.min(ty, tz));
            if (t >= 1.0) {
                setPos(from.add(motion));
                return;
            }
            Direction face = t == tx ? (motion.x > 0 ? Direction.WEST : Direction.EAST)
                    : t == ty ? (motion.y > 0 ? Direction.DOWN : Direction.UP) : (motion.z > 0 ? Direction.NORTH : Direction.SOUTH);
            cell = cell.relative(face, -1);
            Block block = level().getBlockState(cell).getBlock();
            // Every other block counts as a full cube here, where Minecraft uses each block's
            // collision shape.
            if (block != Blocks.AIR && block != Blocks.WATER) {
                setPos(from.add(motion.scale(t)));
                onHitBlock(new BlockHitResult(position(), face, cell));
                return;
            }
        }
    }

    private static double crossing(double start, double step, int cell) {
        return step == 0 ? 1.0 : ((step > 0 ? cell + 1 : cell) - start) / step;
    }
}
