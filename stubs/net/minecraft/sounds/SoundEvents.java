// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent SNOWBALL_THROW = new SoundEvent(Identifier.withDefaultNamespace("entity.snowball.throw"));
    public static final SoundEvent PLAYER_LEVELUP = new SoundEvent(Identifier.withDefaultNamespace("entity.player.levelup"));
    public static final SoundEvent WOODEN_BUTTON_CLICK_ON = new SoundEvent(Identifier.withDefaultNamespace("block.wooden_button.click_on"));
    public static final SoundEvent SLIME_SQUISH_SMALL = new SoundEvent(Identifier.withDefaultNamespace("entity.slime.squish_small"));
}
