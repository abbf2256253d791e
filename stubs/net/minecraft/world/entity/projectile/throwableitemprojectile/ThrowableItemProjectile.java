// Stand-in for Minecraft's ThrowableItemProjectile: a thrown item that falls and stops at blocks.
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

    protected double getDefaultGravity() {
        return 0.03;
    }

    protected void onHitBlock(BlockHitResult hit) {
    }

    // Gravity, then the motion is followed cell by cell; the first block with collision on the way
    // stops the projectile where it enters and is hit on the face it crossed.
    @Override
    public void tick() {
        super.tick();
        setDeltaMovement(getDeltaMovement().add(0.0, -getDefaultGravity(), 0.0));
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        double[] start = {from.x, from.y, from.z};
        double[] step = {motion.x, motion.y, motion.z};
        BlockPos pos = BlockPos.containing(from.x, from.y, from.z);
        int[] cell = {pos.x(), pos.y(), pos.z()};
        Direction[] faces = {motion.x > 0 ? Direction.WEST : Direction.EAST,
                motion.y > 0 ? Direction.DOWN : Direction.UP, motion.z > 0 ? Direction.NORTH : Direction.SOUTH};
        while (true) {
            int axis = -1;
            double t = 1.0;
            for (int i = 0; i < 3; i++) {
                if (step[i] != 0) {
                    double crossing = ((step[i] > 0 ? cell[i] + 1 : cell[i]) - start[i]) / step[i];
                    if (crossing < t) {
                        t = crossing;
                        axis = i;
                    }
                }
            }
            if (axis < 0) {
                break;
            }
            cell[axis] += step[axis] > 0 ? 1 : -1;
            BlockPos entered = new BlockPos(cell[0], cell[1], cell[2]);
            Block block = level().getBlockState(entered).getBlock();
            if (block != Blocks.AIR && block != Blocks.WATER) {
                Vec3 at = from.add(motion.scale(t));
                setPos(at);
                onHitBlock(new BlockHitResult(at, faces[axis], entered));
                return;
            }
        }
        setPos(from.add(motion));
    }
}
