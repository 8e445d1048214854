// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final Inventory inventory = new Inventory();

    public Inventory getInventory() { return inventory; }
    public boolean isSpectator() { return false; }

    public ItemStack getItemInHand(InteractionHand hand) { return inventory.getItem(slot(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.setItem(slot(hand), stack); }

    /**
     * Main hand is fixed at slot 0, not the selected slot.
     */
    private static int slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? 0 : 40; }
}
