// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class ItemStack {
    /**
     * EMPTY holds a null item here; Minecraft's holds air.
     */
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public ItemStack copyWithCount(int count) {
        return new ItemStack(item, count);
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public void consume(int amount, LivingEntity entity) {
        if (!(entity instanceof Player player && player.isCreative())) {
            shrink(amount);
        }
    }
}
