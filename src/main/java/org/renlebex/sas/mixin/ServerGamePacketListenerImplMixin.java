/*
 * Takes over the server's handling of the swap-hands action. Unless shift reads as held or the
 * player is a spectator, it merges the main-hand stack into the offhand when they match and
 * otherwise swaps the hands itself, cancelling vanilla handling either way. Unlike the menu click
 * mixin, a merge that would change nothing becomes a plain swap instead of falling back to
 * vanilla.
 */
package org.renlebex.sas.mixin;

import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.renlebex.sas.client.ClientFlags;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replaces the vanilla item swap: merges the hand stacks when they can merge, otherwise performs a plain swap.
 */
@Mixin(ServerGamePacketListenerImpl.class)
public abstract class ServerGamePacketListenerImplMixin {

    @Inject(method = "handlePlayerAction", at = @At("HEAD"), cancellable = true)
    private void swapAndStack$onPlayerAction(ServerboundPlayerActionPacket packet, CallbackInfo ci) {
        if (packet.getAction() != ServerboundPlayerActionPacket.Action.SWAP_ITEM_WITH_OFFHAND) {
            return;
        }
        if (ClientFlags.shiftDown.getAsBoolean()) {
            return; // with shift held the vanilla swap runs
        }

        ServerGamePacketListenerImpl self = (ServerGamePacketListenerImpl) (Object) this;
        ServerPlayer player = self.player;
        if (player.isSpectator()) {
            return;
        }

        ItemStack main = player.getItemInHand(InteractionHand.MAIN_HAND);
        ItemStack off = player.getItemInHand(InteractionHand.OFF_HAND);

        if (swapAndStack$canMerge(main, off)) {
            swapAndStack$mergeStacks(player, main, off);
        } else {
            swapAndStack$plainSwap(player, main, off);
        }
        ci.cancel();
    }

    /**
     * Rejects empty hands and stacks limited to one, such as tools, so those always take the plain
     * swap path.
     */
    @Unique
    private static boolean swapAndStack$canMerge(ItemStack first, ItemStack second) {
        if (first.isEmpty() || second.isEmpty()) return false;
        if (first.getMaxStackSize() <= 1) return false;
        return ItemStack.isSameItemSameComponents(first, second);
    }

    @Unique
    private static void swapAndStack$mergeStacks(ServerPlayer player, ItemStack main, ItemStack off) {
        int maxStack = off.getMaxStackSize();
        int total = main.getCount() + off.getCount();
        // The offhand fills to its limit and the main hand keeps the rest: with a limit of 16,
        // main 10 and offhand 12 give offhand 16 and main 6.
        int newOffCount = Math.min(total, maxStack);
        int newMainCount = total - newOffCount;

        // A full offhand, for example 16 with main 5, would change nothing, so the hands are
        // swapped instead.
        if (newOffCount == off.getCount() && newMainCount == main.getCount()) {
            swapAndStack$plainSwap(player, main, off);
            return;
        }

        // The held stacks are changed in place and then set back into the hands; a main count of
        // zero leaves an empty stack there.
        off.setCount(newOffCount);
        main.setCount(newMainCount);
        player.setItemInHand(InteractionHand.MAIN_HAND, main);
        player.setItemInHand(InteractionHand.OFF_HAND, off);
    }

    @Unique
    private static void swapAndStack$plainSwap(ServerPlayer player, ItemStack main, ItemStack off) {
        // The offhand stack is copied before the offhand is overwritten, so its contents still
        // reach the main hand.
        ItemStack tmp = off.copy();
        player.setItemInHand(InteractionHand.OFF_HAND, main.copy());
        player.setItemInHand(InteractionHand.MAIN_HAND, tmp);
    }
}
