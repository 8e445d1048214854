// Stand-in for Minecraft's player action packet.
package net.minecraft.network.protocol.game;

public class ServerboundPlayerActionPacket {
    private final Action action;

    /**
     * Only the action; Minecraft's packet also carries a block position and direction.
     */
    public ServerboundPlayerActionPacket(Action action) { this.action = action; }
    public Action getAction() { return action; }

    public enum Action { SWAP_ITEM_WITH_OFFHAND }
}
