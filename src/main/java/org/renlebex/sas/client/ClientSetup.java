/*
 * Installs the real shift-key check into ClientFlags during client setup on the client side, so
 * the merge logic reads actual key state rather than its default.
 */
package org.renlebex.sas.client;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Wires the client shift-state supplier.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        ClientFlags.shiftDown = Screen::hasShiftDown;
    }
}
