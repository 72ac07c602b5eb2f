// Stand-in for Minecraft 1.21.1's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    public final int x;
    public final int y;
    public int index;
    private final int slot;

    public Slot(Container pContainer, int pSlot, int pX, int pY) {
        this.container = pContainer;
        this.slot = pSlot;
        this.x = pX;
        this.y = pY;
    }

    public int getContainerSlot() { return slot; }
    public ItemStack getItem() { return container.getItem(slot); }
    public boolean hasItem() { return !getItem().isEmpty(); }
    public void set(ItemStack pStack) { container.setItem(slot, pStack); setChanged(); }
    public boolean mayPlace(ItemStack pStack) { return true; }
    /**
     * Caps at a fixed 64, where Minecraft's Slot takes the smaller of the container's own limit
     * and the stack's.
     */
    public int getMaxStackSize(ItemStack pStack) { return Math.min(64, pStack.getMaxStackSize()); }
    public void setChanged() { container.setChanged(); }
}
