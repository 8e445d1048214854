// Stand-in for Minecraft's menu, with the game's own swap click.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

public class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();

    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        Slot slot = slots.get(slotId);
        var held = player.getInventory().getItem(button);
        player.getInventory().setItem(button, slot.getItem());
        slot.set(held);
    }

    /**
     * Empty here; Minecraft's sends changed slots to listeners.
     */
    public void broadcastChanges() { }
}
