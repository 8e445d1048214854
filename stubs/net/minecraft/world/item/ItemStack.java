// Stand-in for Minecraft's ItemStack: an item, a count and the item's most per stack.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air", 0, 64);

    private final String item;
    private int count;
    private final int max;

    public ItemStack(String item, int count, int max) {
        this.item = item;
        this.count = count;
        this.max = max;
    }

    /**
     * Compares only item names, ignoring the components Minecraft also compares.
     */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.item.equals(b.item); }

    public boolean isEmpty() { return count <= 0; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getMaxStackSize() { return max; }
    public ItemStack copy() { return new ItemStack(item, count, max); }
    public String toString() { return isEmpty() ? "empty" : count + " " + item; }
}
