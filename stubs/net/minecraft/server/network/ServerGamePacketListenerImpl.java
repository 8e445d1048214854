// Stand-in for Minecraft's packet handler, with the game's own swap of the hands.
package net.minecraft.server.network;

import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    /**
     * Ignores the action; Minecraft's switches on it.
     */
    public void handlePlayerAction(ServerboundPlayerActionPacket packet) {
        var inventory = player.getInventory();
        var off = inventory.getItem(40);
        inventory.setItem(40, inventory.getItem(0));
        inventory.setItem(0, off);
    }
}
