// The example plays the host: starts the mod, shows what it registered and plays one rally.
package example;

import java.util.List;

import com.cyvono.pickleball.ModItems;
import com.cyvono.pickleball.PickleballEntity;
import com.cyvono.pickleball.PickleballMod;

import net.fabricmc.loader.ModLoader;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Lays a stone floor and has Ann use the court kit on the block at the origin. It then puts Ann at
 * z 5.5 with yaw 0 and Ben at z 22.5 with yaw 180, and Ann uses a pickleball while sneaking. Each
 * loop pass ticks the level, and the turn moves to the other player only when the paddle use
 * returns SUCCESS. The loop stops once no PickleballEntity remains.
 */
public final class Main {
    private static final AABB EVERYWHERE = new AABB(-500, -500, -500, 500, 500, 500);
    private static final ServerLevel LEVEL = new ServerLevel();

    public static void main(String[] args) {
        ModLoader.load();
        for (ItemStack stack : ModItems.TAB.getDisplayItems()) {
            System.out.println(ModItems.TAB.getDisplayName().getString() + " tab: " + stack.getItem().getName().getString());
        }
        System.out.println("Renderer for pickleball:pickleball: " + BuiltInClientRegistries.ENTITY_RENDERER
                .getValue(PickleballMod.id("pickleball")).create(new EntityRendererProvider.Context()).getClass().getSimpleName());

        for (int x = -8; x <= 8; x++) {
            for (int z = -20; z <= 48; z++) {
                LEVEL.setBlock(new BlockPos(x, 64, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        ServerPlayer ann = player("Ann", 0.5, 0.0F, ModItems.COURT_KIT);
        ModItems.COURT_KIT.useOn(new UseOnContext(ann, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0.5, 65.0, 0.5), Direction.UP, new BlockPos(0, 64, 0))));
        ann.setPos(0.5, 65.0, 5.5);
        ServerPlayer ben = player("Ben", 22.5, 180.0F, ModItems.PADDLE);
        ann.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.PICKLEBALL));
        ann.setShiftKeyDown(true);
        ModItems.PICKLEBALL.use(LEVEL, ann, InteractionHand.MAIN_HAND);
        ann.setShiftKeyDown(false);
        ann.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.PADDLE));

        // Each strikes in turn when the ball comes into reach.
        ServerPlayer next = ben;
        while (!LEVEL.getEntitiesOfClass(PickleballEntity.class, EVERYWHERE, ball -> true).isEmpty()) {
            LEVEL.tick();
            if (ModItems.PADDLE.use(LEVEL, next, InteractionHand.MAIN_HAND) == InteractionResult.SUCCESS) {
                next = next == ann ? ben : ann;
            }
        }
        for (ServerPlayer player : List.of(ann, ben)) {
            System.out.println(player.getName().getString() + " saw: " + text(player.overlayMessages) + "; chat: " + text(player.chat));
        }
        System.out.println("Pickleballs on the ground: " + LEVEL.getEntitiesOfClass(ItemEntity.class, EVERYWHERE, item -> true).size());
    }

    private static ServerPlayer player(String name, double z, float yRot, Item held) {
        ServerPlayer player = new ServerPlayer(LEVEL, name);
        player.setPos(0.5, 65.0, z);
        player.setYRot(yRot);
        player.setXRot(-5.0F);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held));
        LEVEL.addFreshEntity(player);
        return player;
    }

    private static String text(List<Component> messages) {
        return String.join(" | ", messages.stream().map(Component::getString).toList());
    }
}
