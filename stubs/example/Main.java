// The example plays the host: it starts the mod through the stand-in loader and shows what it registered.
package example;

import com.cyvono.pickleball.ModItems;
import com.cyvono.pickleball.PickleballMod;

import net.fabricmc.loader.ModLoader;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.item.ItemStack;

public final class Main {
    public static void main(String[] args) {
        ModLoader.load();
        System.out.println("Tab " + ModItems.TAB.getDisplayName().getString() + ":");
        for (ItemStack stack : ModItems.TAB.getDisplayItems()) {
            System.out.println("  " + stack.getItem().getName().getString());
        }
        EntityRendererProvider<?> renderer = BuiltInClientRegistries.ENTITY_RENDERER.getValue(PickleballMod.id("pickleball"));
        System.out.println("Renderer for pickleball:pickleball: "
                + renderer.create(new EntityRendererProvider.Context()).getClass().getSimpleName());
    }
}
