// Stand-in for Minecraft's Screen over a keyboard whose shift key the start sets.
package net.minecraft.client.gui.screens;

/**
 * hasShiftDown reads this field, while Minecraft's reads the keyboard's shift keys.
 */
public class Screen {
    public static boolean shiftKey;

    public static boolean hasShiftDown() { return shiftKey; }
}
