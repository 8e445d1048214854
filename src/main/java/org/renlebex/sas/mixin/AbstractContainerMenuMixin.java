/*
 * Intercepts menu clicks at their start and, for an offhand-swap keypress over a slot whose stack
 * matches the offhand stack, fills the offhand from that slot and leaves the remainder in the
 * slot. Every early return lets the vanilla swap run; only a completed merge broadcasts the change
 * and cancels it.
 */
package org.renlebex.sas.mixin;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.renlebex.sas.client.ClientFlags;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * When a player presses the offhand-swap keybind while hovering an inventory slot, merges the hovered
 * stack into the offhand if the hovered and offhand stacks are matching and stackable.
 */
@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin {

    /**
     * Serves both as the swap-click button value and as the player inventory index read and
     * written for the offhand stack.
     */
    @Unique
    private static final int OFFHAND_BUTTON = 40;

    @Inject(method = "clicked", at = @At("HEAD"), cancellable = true)
    private void swapAndStack$onClicked(int slotId, int button, ClickType clickType, Player player,
                                          CallbackInfo ci) {
        if (clickType != ClickType.SWAP || button != OFFHAND_BUTTON) return;
        if (ClientFlags.shiftDown.getAsBoolean()) return; // with shift held the vanilla swap runs

        AbstractContainerMenu self = (AbstractContainerMenu) (Object) this;

        // Negative or out-of-range ids, such as clicks outside any slot, keep the vanilla
        // handling.
        if (slotId < 0 || slotId >= self.slots.size()) return;
        Slot slot = self.slots.get(slotId);
        if (!slot.allowModification(player)) return;

        Inventory inv = player.getInventory();
        ItemStack slotItem = slot.getItem();
        ItemStack offItem = inv.getItem(OFFHAND_BUTTON);

        // The same instance means the hovered slot is the offhand itself, so there is nothing to
        // merge into.
        if (slotItem == offItem || !swapAndStack$canMerge(slotItem, offItem)) return;

        // The offhand fills first: with a limit of 64, offhand 30 and slot 40 give a total of 70,
        // so the offhand gets 64 and the slot keeps 6.
        int maxStack = offItem.getMaxStackSize();
        int total = slotItem.getCount() + offItem.getCount();
        int newOffCount = Math.min(total, maxStack);
        int newSlotCount = total - newOffCount;

        // A full offhand, such as 64 with a slot of 10, changes nothing, so the vanilla swap runs
        // instead.
        if (newOffCount == offItem.getCount() && newSlotCount == slotItem.getCount()) return;

        ItemStack newOff = offItem.copy();
        newOff.setCount(newOffCount);
        inv.setItem(OFFHAND_BUTTON, newOff);

        if (newSlotCount <= 0) {
            slot.set(ItemStack.EMPTY);
        } else {
            ItemStack newSlotStack = slotItem.copy();
            newSlotStack.setCount(newSlotCount);
            slot.set(newSlotStack);
        }

        self.broadcastChanges();
        ci.cancel();
    }

    @Unique
    private static boolean swapAndStack$canMerge(ItemStack first, ItemStack second) {
        if (first.isEmpty() || second.isEmpty()) return false;
        if (first.getMaxStackSize() <= 1) return false;
        return ItemStack.isSameItemSameComponents(first, second);
    }
}
