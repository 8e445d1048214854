package org.renlebex.sas;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

/**
 * Swap And Stack: pressing the offhand swap key with two matching stacks merges them into the offhand
 * instead of performing a plain swap. When the stacks can't merge, behaves like a plain item swap.
 */
@Mod(SwapAndStack.MODID)
public class SwapAndStack {
    public static final String MODID = "swap_and_stack";

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The loader calls this constructor with the mod event bus and container.
     */
    public SwapAndStack(IEventBus modEventBus, ModContainer modContainer) {
        // Client-only bridge is registered from ClientSetup; nothing else to register here.
    }
}
