/*
 * Creates and registers the mod's items as static fields when the class loads, then registers a
 * creative tab listing them once initialize is called. Each item goes through register, which
 * builds a registry key in the mod namespace. The key is stored in the properties before the
 * factory runs, so each item is constructed already knowing its id.
 */
package com.cyvono.pickleball;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public final class ModItems {
    /**
     * The factory's second argument is the paddle power read by hitBy: 1.0 here gives a strike
     * speed of 0.95, while 1.35 for the pro paddle gives about 1.28.
     */
    public static final Item PADDLE = register("paddle", p -> new PaddleItem(p, 1.0F),
            new Item.Properties().stacksTo(1));

    public static final Item PRO_PADDLE = register("pro_paddle", p -> new PaddleItem(p, 1.35F),
            new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));

    public static final Item PICKLEBALL = register("pickleball", PickleballItem::new,
            new Item.Properties().stacksTo(16));

    public static final Item COURT_KIT = register("court_kit", CourtKitItem::new,
            new Item.Properties().stacksTo(16).rarity(Rarity.UNCOMMON));

    public static final ResourceKey<CreativeModeTab> TAB_KEY = ResourceKey.create(
            BuiltInRegistries.CREATIVE_MODE_TAB.key(), PickleballMod.id("pickleball"));
    public static final CreativeModeTab TAB = FabricCreativeModeTab.builder()
            .icon(() -> new ItemStack(PADDLE))
            .title(Component.translatable("itemGroup.pickleball"))
            .displayItems((params, output) -> {
                output.accept(PADDLE);
                output.accept(PRO_PADDLE);
                output.accept(PICKLEBALL);
                output.accept(ModBlocks.NET.asItem());
                output.accept(COURT_KIT);
            })
            .build();

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, PickleballMod.id(name));
        Item item = factory.apply(properties.setId(key));
        Registry.register(BuiltInRegistries.ITEM, key, item);
        return item;
    }

    public static void initialize() {
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, TAB_KEY, TAB);
    }

    private ModItems() {
    }
}
