/*
 * Drives the mod through the host's world, item, attack and tick calls, then reads back blocks,
 * entity motion, sounds and each player's overlay and chat lines. The mod loads once for the whole
 * run. Each test gets a fresh ServerLevel with Al and Bea in it, and before it runs a stone floor
 * is laid and Scores is cleared. Scores is static and shared by all tests, so the reset in
 * layFloor is what keeps one test's points out of the next. Al stands at z 0.5 facing south and
 * Bea at z 6.5 facing north, so they face each other along the x 0.5 line.
 */
package com.cyvono.pickleball;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.loader.ModLoader;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

class PickleballTest {
    /**
     * Spans 500 blocks each way, so balls() and items() see every entity the tests make, including
     * a ball lifted to y 300 or dropped to y -70.
     */
    private static final AABB EVERYWHERE = new AABB(-500, -500, -500, 500, 500, 500);

    /**
     * These are instance fields, so with JUnit's default of one instance per test method each test
     * starts from a new level and new players.
     */
    private final ServerLevel level = new ServerLevel();
    /**
     * Yaw 0 maps to SOUTH (floor(0 / 90 + 0.5) = 0) and yaw 180 maps to NORTH (floor(2.5) = 2), so
     * the two players face each other six blocks apart.
     */
    private final ServerPlayer al = player("Al", 0.5, 0.0F);
    private final ServerPlayer bea = player("Bea", 6.5, 180.0F);

    @BeforeAll
    static void start() {
        // Runs the main and client entrypoints, which register the blocks, items, entity type, tab
        // and renderer the tests look up; repeated calls do nothing.
        ModLoader.load();
    }

    @BeforeEach
    void layFloor() {
        Scores.reset();
        // Lays a stone floor at y 64 over x -8..8 and z -20..40, so players set at y 65 stand on
        // it and balls have something to bounce on.
        for (int x = -8; x <= 8; x++) {
            for (int z = -20; z <= 40; z++) {
                set(new BlockPos(x, 64, z), Blocks.STONE);
            }
        }
    }

    /**
     * Puts the player at x 0.5 on top of the floor, on the same line as the balls that ball()
     * creates.
     */
    private ServerPlayer player(String name, double z, float yRot) {
        ServerPlayer player = new ServerPlayer(level, name);
        player.setPos(0.5, 65.0, z);
        player.setYRot(yRot);
        level.addFreshEntity(player);
        return player;
    }

    private void set(BlockPos pos, Block block) {
        level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
    }

    private Block block(int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    /**
     * A stack of two lets a test see whether the use consumed one: the count drops to 1 when it
     * did.
     */
    private static InteractionResult use(Player player, Item item) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 2));
        return item.use(player.level(), player, InteractionHand.MAIN_HAND);
    }

    /**
     * Clicks the top face of the floor block (0, 64, 0) under the spawn point with a single court
     * kit, so a count of 0 afterwards means the kit was used up.
     */
    private static InteractionResult buildCourt(Player player) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.COURT_KIT));
        return ModItems.COURT_KIT.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0.5, 65.0, 0.5), Direction.UP, new BlockPos(0, 64, 0))));
    }

    private static List<PickleballEntity> balls(Level level) {
        return level.getEntitiesOfClass(PickleballEntity.class, EVERYWHERE, ball -> true);
    }

    /**
     * Counts only dropped pickleball items, which is what a ended ball turns into.
     */
    private int items() {
        return level.getEntitiesOfClass(ItemEntity.class, EVERYWHERE, item -> item.getItem().getItem() == ModItems.PICKLEBALL).size();
    }

    /**
     * Joins the messages in order with " | "; no messages give the empty string that Cy's chat is
     * compared with.
     */
    private static String text(List<Component> messages) {
        return String.join(" | ", messages.stream().map(Component::getString).toList());
    }

    /**
     * Adds a ball on the x 0.5 line that the players stand on.
     */
    private PickleballEntity ball(double y, double z) {
        PickleballEntity ball = new PickleballEntity(level, 0.5, y, z, new ItemStack(ModItems.PICKLEBALL));
        level.addFreshEntity(ball);
        return ball;
    }

    // Each player attacks the ball in turn, 4 ticks apart.
    private PickleballEntity rally(Player... hitters) {
        PickleballEntity ball = ball(66.5, 2.5);
        for (Player hitter : hitters) {
            // Each attack must succeed, so the returned ball, which starts 2 blocks ahead of Al at
            // (0.5, 66.5, 2.5), has been struck once by each hitter in turn.
            assertEquals(InteractionResult.SUCCESS, hitter.attack(ball));
            tick(4);
        }
        return ball;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    private void playOut() {
        // Stops as soon as no ball entity is left, or after 400 ticks, so a ball that never ends
        // cannot hang the test.
        for (int i = 0; i < 400 && !balls(level).isEmpty(); i++) {
            level.tick();
        }
    }

    @Test
    void modStartRegistersEverythingUnderItsNamespace() {
        // assertSame checks that the registry holds the very objects the mod's fields point to,
        // under the ids PickleballMod.id builds.
        assertSame(ModBlocks.NET, BuiltInRegistries.BLOCK.getValue(PickleballMod.id("net")));
        assertSame(ModBlocks.NET.asItem(), BuiltInRegistries.ITEM.getValue(PickleballMod.id("net")));
        // Looks the four ids up in order, so a swapped or missing registration fails the list
        // comparison.
        assertEquals(List.of(ModItems.PADDLE, ModItems.PRO_PADDLE, ModItems.PICKLEBALL, ModItems.COURT_KIT),
                List.of("paddle", "pro_paddle", "pickleball", "court_kit").stream().map(id -> BuiltInRegistries.ITEM.getValue(PickleballMod.id(id))).toList());
        assertSame(ModItems.TAB, BuiltInRegistries.CREATIVE_MODE_TAB.getValue(PickleballMod.id("pickleball")));
        // Creating from the registered type must yield a PickleballEntity, so the type is tied to
        // the right entity class.
        assertInstanceOf(PickleballEntity.class, BuiltInRegistries.ENTITY_TYPE.getValue(PickleballMod.id("pickleball")).create(level));
    }

    @Test
    void clientStartRegistersTheThrownItemRenderer() {
        // The renderer comes from the client entrypoint, which ModLoader.load runs along with the
        // main one.
        assertInstanceOf(ThrownItemRenderer.class, BuiltInClientRegistries.ENTITY_RENDERER.getValue(PickleballMod.id("pickleball"))
                .create(new EntityRendererProvider.Context()));
    }

    @Test
    void creativeTabListsTheItemsByName() {
        assertEquals("Pickleball", ModItems.TAB.getDisplayName().getString());
        // Names come from the mod's lang file loaded by ModLoader, so this checks both the tab's
        // order and the translations; the net's block item sits between the ball and the kit.
        assertEquals(List.of("Paddle", "Pro Paddle", "Pickleball", "Net", "Court Kit"),
                ModItems.TAB.getDisplayItems().stream().map(stack -> stack.getItem().getName().getString()).toList());
    }

    @Test
    void courtKitBuildsTheCourtAheadAndIsUsedUpUnlessCreative() {
        set(new BlockPos(2, 67, 10), Blocks.STONE);
        // The stone block placed in the air beforehand is expected to be AIR in the list below, so
        // the kit clears space above the court.
        assertEquals(InteractionResult.SUCCESS, buildCourt(al));
        // Facing south the center is (0, 64, 14), and the court's x runs toward -X.
        assertEquals(List.of(Blocks.CONCRETE.lightBlue(), Blocks.CONCRETE.white(), Blocks.CONCRETE.blue(), Blocks.CONCRETE.green(),
                ModBlocks.NET, Blocks.DARK_OAK_FENCE, Blocks.AIR),
                List.of(block(0, 64, 14), block(0, 64, 20), block(-3, 64, 20), block(6, 64, 14), block(-6, 65, 14), block(7, 66, 14), block(2, 67, 10)));
        // The net's FACING matches the direction Al faced when building.
        assertEquals(Direction.SOUTH, level.getBlockState(new BlockPos(0, 65, 14)).getValue(NetBlock.FACING));
        // Exactly one sound, the level-up, is played for a build.
        assertEquals(List.of(SoundEvents.PLAYER_LEVELUP), level.sounds);
        assertEquals("Court built!", text(al.overlayMessages));
        assertEquals(0, al.getMainHandItem().getCount());

        // In creative mode the fresh single kit that buildCourt puts in hand is not used up.
        al.creative = true;
        buildCourt(al);
        assertEquals(1, al.getMainHandItem().getCount());
    }

    @Test
    void ballItemLobsWithoutARallyOrPassesAsAHit() {
        assertEquals(InteractionResult.SUCCESS, use(al, ModItems.PICKLEBALL));
        // Throwing took one ball from the stack of two.
        assertEquals(1, al.getMainHandItem().getCount());
        PickleballEntity lob = balls(level).get(0);
        // A plain lob leaves with an upward speed of 0.42.
        assertEquals(0.42, lob.getDeltaMovement().y, 1e-9);
        playOut();
        // A lob is not a rally hit: after it is played out, rallyEnded() is still false, and it
        // leaves exactly one dropped item.
        assertFalse(lob.rallyEnded());
        assertEquals(1, items());

        // Sneaking makes the throw count as hit 1 and sends it south (+z), the way Al faces, at
        // 0.75.
        al.setShiftKeyDown(true);
        use(al, ModItems.PICKLEBALL);
        assertEquals(1, balls(level).get(0).rally());
        assertEquals(0.75, balls(level).get(0).getDeltaMovement().z, 1e-9);
    }

    @Test
    void dispenserShootsOnePickleballAlongItsFacingAndNoPaddle() {
        for (Item item : List.of(ModItems.PICKLEBALL, ModItems.PADDLE)) {
            ItemStack stack = new ItemStack(item, 2);
            // Both items get the same dispense call eastward from (0, 70, 0); only the pickleball
            // stack shrinks, from 2 to 1.
            DispenserBlock.dispenseFrom(level, new BlockPos(0, 70, 0), Direction.EAST, stack);
            assertEquals(item == ModItems.PICKLEBALL ? 1 : 2, stack.getCount());
        }
        PickleballEntity shot = balls(level).get(0);
        // The list holds only the shot, so the paddle produced no ball.
        assertEquals(List.of(shot), balls(level));
        assertEquals(1, shot.getItem().getCount());
        // The shot flies east, +x, at 1.1.
        assertEquals(1.1, shot.getDeltaMovement().x, 1e-9);
    }

    @Test
    void paddleStrikesTheNearestBallInFrontAndInReachOncePerFourTicks() {
        PickleballEntity far = ball(66.6, 3.5);
        // Both balls sit in front of Al on his line; the nearer one at z 2.5 is struck, and the
        // one at z 3.5 keeps rally 0.
        PickleballEntity near = ball(66.6, 2.5);
        assertEquals(InteractionResult.SUCCESS, use(al, ModItems.PADDLE));
        // A paddle hit sends the ball south at 0.95 with a lift of 0.14.
        assertEquals(0.95, near.getDeltaMovement().z, 1e-9);
        assertEquals(0.14, near.getDeltaMovement().y, 1e-9);
        assertEquals(0, far.rally());
        assertEquals("Rally: 1", text(al.overlayMessages));

        // The ball is stopped and swung at again only three ticks after the strike; its rally
        // stays 1, so that swing did not count.
        near.setDeltaMovement(Vec3.ZERO);
        tick(3);
        use(al, ModItems.PADDLE);
        assertEquals(1, near.rally());

        // Balls behind or out of reach are not struck.
        far.setPos(4.0, 69.5, 4.0);
        // far now sits 3.5 to the side and 4.5 up, and near is at z -1.5, behind Al's 0.5. The
        // next tick brings the time since the strike to four, so the PASS comes from position, not
        // timing.
        near.setPos(0.5, 66.6, -1.5);
        tick(1);
        assertEquals(InteractionResult.PASS, use(al, ModItems.PADDLE));
    }

    @Test
    void smashIsFasterAndHasNoLiftButNotFromTheGround() {
        PickleballEntity grounded = ball(66.6, 2.5);
        PickleballEntity ball = ball(66.6, 3.0);
        // On the ground, a fall distance alone gives no smash: the nearer ball at z 2.5 gets the
        // normal 0.14 lift.
        al.fallDistance = 1.0;
        al.setOnGround(true);
        use(al, ModItems.PRO_PADDLE);
        assertEquals(0.14, grounded.getDeltaMovement().y, 1e-9);
        // In the air one tick later the other ball is struck: 0.95 scaled by 1.35 and by 1.3 gives
        // about 1.667 south, and the smash gives no lift.
        al.setOnGround(false);
        tick(1);
        use(al, ModItems.PRO_PADDLE);
        assertEquals(0.95 * 1.35 * 1.3, ball.getDeltaMovement().z, 1e-6);
        assertEquals(0.0, ball.getDeltaMovement().y, 1e-9);
        // Each ball reports its own rally, so both messages say 1.
        assertEquals("Rally: 1 | Smash! Rally: 1", text(al.overlayMessages));
    }

    @Test
    void sneakingPaddleResetsEveryonesScores() {
        // Gives Bea a point and a best rally of 7 so the reset has something to clear; the sum
        // below checks both.
        Scores.addPoint(bea.getUUID());
        Scores.recordRally(7);
        al.setShiftKeyDown(true);
        assertEquals(InteractionResult.SUCCESS, use(al, ModItems.PADDLE));
        assertEquals(0, Scores.points(bea.getUUID()) + Scores.bestRally());
        assertEquals("Scores reset for everyone.", text(al.overlayMessages));
    }

    @Test
    void attackStrikesABallAndPassesOtherEntities() {
        assertEquals(1, rally(al).rally());
        // Attacking a player is not handled by the mod, so the result is PASS.
        assertEquals(InteractionResult.PASS, al.attack(bea));
    }

    @Test
    void ballBouncesOffFloorAndWallThenSettlesIntoOneItem() {
        set(new BlockPos(6, 65, 0), Blocks.STONE);
        // A stone wall block at x 6 stands in the path of this ball, which moves along +x at 0.3
        // per tick.
        PickleballEntity ball = ball(66.0, 0.5);
        ball.setDeltaMovement(0.3, 0.0, 0.0);
        tick(7);
        // The ball starts at y 66 with no upward speed, so after seven ticks it must have reached
        // the floor at 65 and be moving up again.
        assertTrue(ball.getY() >= 65.0 && ball.getDeltaMovement().y > 0.0, "bounced off the floor");
        playOut();
        // The wall's face is at x 6, so ending below 5.5 means the ball was sent back toward -x.
        assertTrue(ball.getX() < 5.5, "bounced off the wall");
        assertEquals(1, items());
    }

    @Test
    void secondBounceScoresForTheLastHitterAndTellsOnlyPlayersNearby() {
        // Cy stands at z 60, far from the court, to check how far the point message reaches.
        ServerPlayer far = player("Cy", 60.0, 0.0F);
        rally(al, bea);
        // Ticks until Al's first chat line arrives, at most 100 ticks.
        for (int i = 0; i < 100 && al.chat.isEmpty(); i++) {
            level.tick();
        }
        // Two bounce sounds have played by the time the point is announced: the second bounce ends
        // the rally.
        assertEquals(2, Collections.frequency(level.sounds, SoundEvents.SLIME_SQUISH_SMALL));
        playOut();
        String point = "Point to Bea after a 2-hit rally. Bea 1 - 0 Al";
        // Bea hit last and wins the point; the score lists the scorer first, and Cy gets nothing.
        assertEquals(List.of(point, point, ""), List.of(text(al.chat), text(bea.chat), text(far.chat)));
        assertEquals(1, items());
    }

    @Test
    void netScoresForTheOtherHitterAndTheEndedBallLingersThenDrops() {
        PickleballEntity ball = rally(al, bea);
        set(BlockPos.containing(ball.getX(), ball.getY() - 1.0, ball.getZ()), ModBlocks.NET);
        // A net block was just put right under the ball, and this downward speed makes the next
        // tick hit it.
        ball.setDeltaMovement(0.0, -1.0, 0.0);
        tick(1);
        // A net ball scores for Al, the hitter before the last one, Bea.
        assertEquals("Net! Point to Al after a 2-hit rally. Al 1 - 0 Bea", text(bea.chat));
        // Moved high into open air and attacked again, the ended ball keeps rally 2: it takes no
        // more hits.
        ball.setPos(0.5, 300.0, 0.5);
        al.attack(ball);
        assertEquals(2, ball.rally());
        // Still in the air at y 300, the ball turns into an item only on the 40th tick after the
        // rally ended, so the drop is timed and not caused by landing.
        tick(39);
        assertEquals(0, items());
        tick(1);
        assertEquals(1, items());
    }

    @Test
    void soloRallyReportsItsLength() {
        rally(al);
        playOut();
        // With a single hitter no point is given; the message reports the rally length and the
        // best rally instead.
        assertEquals("Rally over after 1 hits. Best rally: 1", text(al.chat));
    }

    @Test
    void timeoutWaterAndFallingOutOfTheWorldScoreForTheLastHitter() {
        // Each pass ends one rally of Al then Bea in a different way; Bea, the last hitter, gains
        // a point each time.
        for (int i = 0; i < 4; i++) {
            PickleballEntity ball = rally(al, bea);
            ball.setDeltaMovement(Vec3.ZERO);
            if (i == 0) {
                // 600 ticks old: the timeout.
                ball.tickCount = 600;
            } else if (i == 1) {
                // Far below the floor, out of the bottom of the world.
                ball.setPos(0.5, -70.0, 0.5);
            } else if (i == 2) {
                ball.setPos(0.5, 65.01, 0.5); // comes to rest on the floor
            } else {
                set(BlockPos.containing(ball.getX(), ball.getY(), ball.getZ()), Blocks.WATER);
            }
            // One tick applies the ending; the running total shows that each way scores exactly
            // once.
            tick(1);
            assertEquals(i + 1, Scores.points(bea.getUUID()));
        }
    }

    @Test
    void recordOverlayNeedsFiveHitsAndATieIsNoRecord() {
        // Rallies of 4, 5 and 5 hits, each ended by timeout; only the first 5 is a new best, since
        // 4 is under five and the second 5 only ties.
        for (int hits : new int[] {4, 5, 5}) {
            // Placed high at y 80 so no bounce ends the rally before the timeout.
            PickleballEntity ball = ball(80.0, 2.5);
            for (int i = 0; i < hits; i++) {
                // Hits are registered directly, alternating Al and Bea, without a paddle or an
                // attack.
                ball.registerHit(i % 2 == 0 ? al : bea);
            }
            ball.tickCount = 600;
            tick(1);
        }
        assertEquals("New best rally: 5 hits!", text(al.overlayMessages));
    }

    @Test
    void clientSideBuildsNothingSpawnsNothingAndStrikesNothing() {
        // In a client-side level the calls still report SUCCESS, but nothing changes in the world.
        Level client = new Level(true);
        Player player = new Player(client, "Al");
        assertEquals(InteractionResult.SUCCESS, buildCourt(player));
        // The court center stays air.
        assertSame(Blocks.AIR, client.getBlockState(new BlockPos(0, 64, 14)).getBlock());
        assertEquals(InteractionResult.SUCCESS, use(player, ModItems.PICKLEBALL));
        PickleballEntity ball = new PickleballEntity(client, 0.5, 66.5, 2.5, new ItemStack(ModItems.PICKLEBALL));
        assertEquals(InteractionResult.SUCCESS, player.attack(ball));
        // The throw spawned no ball and the attack added no hit; the hand-made ball was never
        // added to the level.
        assertEquals(List.of(), balls(client));
        assertEquals(0, ball.rally());
    }
}
