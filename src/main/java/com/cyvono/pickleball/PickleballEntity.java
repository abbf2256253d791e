/*
 * Simulates the ball and referees rallies on the server. Hits arrive through hitBy (paddle use or
 * attack) or registerHit (a pass), which update the rally state: hit count, the last two distinct
 * hitters and bounces since the last hit. onHitBlock bounces the ball and detects net contact and
 * second bounces, while tick catches timeouts, water and falls out of the world. Each of these
 * paths calls endRally once, which sets ended, awards a point through Scores and tells nearby
 * players. After the rally ends, the ball lingers up to 40 ticks and then settle turns it back
 * into an item.
 */
package com.cyvono.pickleball;

import java.util.Comparator;
import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A pickleball in flight: slow gravity, a short hit cooldown and bouncy
 * block collisions, plus the rally referee that scores points.
 *
 * <p>A rally ends when the ball hits the net, bounces a second time after
 * the last hit, gets too old, lands in water or falls out of the world.
 * A ball that catches the net is a lost point for its last hitter.
 */
public class PickleballEntity extends ThrowableItemProjectile {

    private static final double GRAVITY = 0.045;
    /**
     * Restitution keeps that fraction of speed on the bounce axis; friction scales horizontal
     * speed on each floor contact.
     */
    private static final double FLOOR_RESTITUTION = 0.72;
    private static final double WALL_RESTITUTION = 0.55;
    private static final double FLOOR_FRICTION = 0.85;
    /**
     * Age limit in ticks; tick ends the rally once tickCount exceeds it.
     */
    private static final int MAX_AGE = 600;

    /**
     * Counts hits in the current rally; the first hit makes it 1, and only a rally above 0 can be
     * ended by bounces or timeouts.
     */
    private int rally = 0;
    private UUID lastHitter;
    /**
     * The previous distinct hitter; it stays null while only one player has hit, which makes
     * endRally report a solo rally.
     */
    private UUID otherHitter;
    private int bouncesSinceHit = 0;
    /**
     * Starts at -100 so the 4-tick throttle in hitBy never blocks the first strike.
     */
    private int lastHitTick = -100;
    private boolean ended = false;
    /**
     * Ticks counted since the rally ended; the ball is settled once this passes 40.
     */
    private int endedTicks = 0;

    public PickleballEntity(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public PickleballEntity(Level level, LivingEntity owner, ItemStack stack) {
        super(ModEntityTypes.PICKLEBALL, owner, level, stack);
    }

    public PickleballEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(ModEntityTypes.PICKLEBALL, x, y, z, level, stack);
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.PICKLEBALL;
    }

    @Override
    protected double getDefaultGravity() {
        return GRAVITY;
    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        return false; // strikes come from paddles and the attack callback instead
    }

    @Override
    public boolean isPickable() {
        return isAlive();
    }

    @Override
    public float getPickRadius() {
        return 0.45F;
    }

    public int rally() {
        return rally;
    }

    public boolean rallyEnded() {
        return ended;
    }

    /**
     * The nearest live ball within a cone in front of the player, used by
     * paddles to decide what gets hit.
     */
    public static PickleballEntity nearestInReach(Level level, Player player, double reach) {
        Vec3 eye = player.getEyePosition();
        Vec3 look = player.getLookAngle();
        // Candidates come from the player's box grown by reach. A candidate must be alive, not
        // ended, within reach + 0.5 of the eye, and in front. A dot product above 0.2 between the
        // unit direction to the ball and the look vector allows about 78 degrees off-axis. The
        // closest by squared distance wins, and null is returned if none qualify.
        return level.getEntitiesOfClass(
                        PickleballEntity.class,
                        player.getBoundingBox().inflate(reach),
                        ball -> ball.isAlive() && !ball.ended
                                && ball.position().subtract(eye).normalize().dot(look) > 0.2
                                && ball.position().distanceTo(eye) <= reach + 0.5)
                .stream()
                .min(Comparator.comparingDouble(ball -> ball.position().distanceToSqr(eye)))
                .orElse(null);
    }

    /**
     * A strike: aim follows the look direction, power depends on the
     * paddle, normal strikes get a little lift and strikes while falling
     * are smashes. Strikes are throttled so holding the button can't
     * machine-gun the ball.
     */
    public void hitBy(Player player, ItemStack held) {
        // Ended balls ignore strikes, and a strike within 4 ticks of the previous one is dropped.
        if (ended || tickCount - lastHitTick < 4) {
            return;
        }
        lastHitTick = tickCount;

        // Non-paddle items hit at power 0.55. Example: a plain paddle looking straight along +z
        // gives motion (0, 0.14, 0.95). A pro paddle smash gives speed 0.95 x 1.35 x 1.3, about
        // 1.67, with no lift.
        float power = held.getItem() instanceof PaddleItem paddle ? paddle.power() : 0.55F;
        // A smash is a strike made while airborne after falling.
        boolean smash = player.fallDistance > 0.0 && !player.onGround();
        double speed = 0.95 * power * (smash ? 1.3 : 1.0);

        Vec3 look = player.getLookAngle();
        double lift = smash ? 0.0 : 0.14;
        setDeltaMovement(look.x * speed, look.y * speed + lift, look.z * speed);
        needsSync = true; // push the new motion to clients

        // Rally bookkeeping runs before the messages below, so they already show the incremented
        // count.
        registerHit(player);
        level().playSound(null, getX(), getY(), getZ(), SoundEvents.WOODEN_BUTTON_CLICK_ON, SoundSource.PLAYERS, 1.0F, smash ? 0.8F : 1.3F);
        if (smash) {
            player.sendOverlayMessage(Component.translatable("message.pickleball.smash", rally));
        } else {
            player.sendOverlayMessage(Component.translatable("message.pickleball.rally", rally));
        }
    }

    /**
     * Records a hit in the rally state without launching the ball; also
     * used for underhand passes thrown from the item.
     */
    public void registerHit(Player player) {
        UUID id = player.getUUID();
        // otherHitter changes only when a different player hits. After A, B, A the state is
        // lastHitter A and otherHitter B, while A hitting twice in a row leaves otherHitter
        // unchanged.
        if (lastHitter != null && !lastHitter.equals(id)) {
            otherHitter = lastHitter;
        }
        lastHitter = id;
        Scores.rememberName(id, player.getName().getString());
        // Each hit resets the bounce count, so one bounce after any hit is allowed and the second
        // ends the rally.
        bouncesSinceHit = 0;
        rally++;
        // The hitter becomes the projectile's owner.
        setOwner(player);
    }

    @Override
    protected void onHitBlock(BlockHitResult hit) {
        super.onHitBlock(hit);
        Level level = level();
        Direction face = hit.getDirection();
        Vec3 v = getDeltaMovement();
        Vec3 n = new Vec3(face.getStepX(), face.getStepY(), face.getStepZ());
        // Moves the ball 0.03 out along the face normal so it starts the next tick outside the
        // block it hit.
        setPos(hit.getLocation().add(n.scale(0.03)));

        boolean atNet = level.getBlockState(hit.getBlockPos()).getBlock() instanceof NetBlock;
        if (atNet) {
            // Drops out of the net; the rally is ended on the server.
            setDeltaMovement(n.x * 0.08, -0.05, n.z * 0.08);
            if (!level.isClientSide() && !ended) {
                endRally(true);
            }
            return;
        }

        if (face.getAxis() == Direction.Axis.Y) {
            // Floor and ceiling hits reflect vertical speed; a landing at v.y = -0.5 rebounds at
            // 0.36.
            double vy = -v.y * FLOOR_RESTITUTION;
            // Only upward faces hit faster than 0.12 count as bounces, so a ball rolling along the
            // ground does not keep adding bounces.
            if (face == Direction.UP && Math.abs(v.y) > 0.12) {
                bouncesSinceHit++;
                level.playSound(null, getX(), getY(), getZ(), SoundEvents.SLIME_SQUISH_SMALL, SoundSource.NEUTRAL, 0.6F, 1.6F);
                // Nobody returned the ball before the second bounce.
                if (!level.isClientSide() && !ended && bouncesSinceHit >= 2 && rally > 0) {
                    // Passing false awards the point to the last hitter.
                    endRally(false);
                }
            }
            // Slow rebounds are zeroed so the ball stops bouncing; for example, landing at -0.1
            // would give 0.072, which becomes 0.
            if (face == Direction.UP && Math.abs(vy) < 0.09) {
                vy = 0.0;
            }
            setDeltaMovement(v.x * FLOOR_FRICTION, vy, v.z * FLOOR_FRICTION);
            // A ball at rest with under 0.04 horizontal speed is turned back into an item.
            if (face == Direction.UP && vy == 0.0 && v.horizontalDistance() < 0.04 && !level.isClientSide()) {
                if (!ended && rally > 0) {
                    endRally(false);
                }
                settle();
            }
        } else if (face.getAxis() == Direction.Axis.X) {
            // Side walls flip the speed on their own axis and damp the other horizontal part;
            // vertical speed is kept.
            setDeltaMovement(-v.x * WALL_RESTITUTION, v.y, v.z * WALL_RESTITUTION);
        } else {
            setDeltaMovement(v.x * WALL_RESTITUTION, v.y, -v.z * WALL_RESTITUTION);
        }
    }

    @Override
    public void tick() {
        super.tick();
        // Refereeing and cleanup run only on the server and only for a live ball.
        if (level().isClientSide() || !isAlive()) {
            return;
        }
        if (ended) {
            endedTicks++;
        }
        if (tickCount > MAX_AGE || endedTicks > 40 || isInWater() || getY() < level().getMinY()) {
            // A timeout, water or falling out of the world ends an unfinished rally in favor of
            // the last hitter. The check on ended keeps the 40-tick linger from scoring twice.
            if (!ended && rally > 0) {
                endRally(false);
            }
            settle();
        }
    }

    private void endRally(boolean hitNet) {
        // ended is set before the early return, so a rally with no recorded hitter still stops
        // without scoring.
        ended = true;
        if (!(level() instanceof ServerLevel serverLevel) || lastHitter == null) {
            return;
        }
        // The rally length is checked against the record whether or not a point is awarded.
        boolean newBest = Scores.recordRally(rally);

        Component msg;
        if (otherHitter == null) {
            // No opposing player to receive the point, so just report the rally length.
            msg = Component.translatable(
                    hitNet ? "message.pickleball.solo_net" : "message.pickleball.solo_end",
                    rally, Scores.bestRally());
        } else {
            // Net fault: the point goes to the player who hit before the last hitter.
            UUID winner = hitNet ? otherHitter : lastHitter;
            UUID loser = hitNet ? lastHitter : otherHitter;
            Scores.addPoint(winner);
            msg = Component.translatable(
                    hitNet ? "message.pickleball.point_net" : "message.pickleball.point",
                    Scores.name(winner), rally, Scores.name(winner), Scores.points(winner),
                    Scores.points(loser), Scores.name(loser));
        }

        for (ServerPlayer p : serverLevel.players()) {
            // Only players within 48 blocks are told; squared distances are compared against 2304
            // to avoid a square root.
            if (p.distanceToSqr(this) < 48 * 48) {
                p.sendSystemMessage(msg);
                // The record overlay shows only for records of at least 5 hits.
                if (newBest && rally >= 5) {
                    p.sendOverlayMessage(Component.translatable("message.pickleball.best", rally));
                }
            }
        }
    }

    private void settle() {
        // The guard makes repeat calls no-ops, so only one item drops when several end conditions
        // fire.
        if (!isAlive()) {
            return;
        }
        // Drops a single ball item with no motion just above the ball, then removes the entity.
        ItemEntity drop = new ItemEntity(level(), getX(), getY() + 0.1, getZ(), new ItemStack(ModItems.PICKLEBALL));
        drop.setDeltaMovement(Vec3.ZERO);
        level().addFreshEntity(drop);
        discard();
    }
}
