// Stand-in for Minecraft's ServerPlayer: keeps chat for the host.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Component> chat = new ArrayList<>();

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    /**
     * Only records the message here; Minecraft sends it to the player's client.
     */
    public void sendSystemMessage(Component message) {
        chat.add(message);
    }
}
