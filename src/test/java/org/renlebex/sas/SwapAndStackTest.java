/*
 * Feeds each row to FMLLoader.run, which swaps the main-hand and offhand stacks by packet or by
 * menu click and returns both slots as text to compare.
 */
package org.renlebex.sas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Presses the offhand-swap key through FMLLoader, which loads the mod and applies its mixins. */
class SwapAndStackTest {
    /**
     * Stacks read item:count:max; 40 and 30 stone merge into the offhand up to 64 and leave 6
     * behind, while shift, differing items or a full offhand give a plain swap.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', textBlock = """
        hand stone:40:64 stone:30:64|hand: 6 stone, offhand: 64 stone
        slot stone:10:64 stone:30:64|slot: empty, offhand: 40 stone
        hand stone:40:64 stone:30:64 shift|hand: 30 stone, offhand: 40 stone
        slot stone:10:64 stone:30:64 shift|slot: 30 stone, offhand: 10 stone
        hand stone:40:64 dirt:30:64|hand: 30 dirt, offhand: 40 stone
        hand stone:40:64 stone:64:64|hand: 64 stone, offhand: 40 stone
        slot stone:10:64 dirt:30:64|slot: 30 dirt, offhand: 10 stone
        slot stone:10:64 stone:64:64|slot: 64 stone, offhand: 10 stone
        offhand stone:10:64 stone:30:64|offhand: 10 stone, offhand: 30 stone
        """)
    void offhandSwapKey(String args, String expected) {
        assertEquals(expected, FMLLoader.run(args.split(" ")));
    }
}
