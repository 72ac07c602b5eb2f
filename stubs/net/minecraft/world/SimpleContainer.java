// Stand-in for Minecraft 1.21.1's SimpleContainer.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;
    public SimpleContainer(int pSize) { this.items = NonNullList.withSize(pSize, ItemStack.EMPTY); }
    public NonNullList<ItemStack> getItems() { return items; }
    @Override
    public int getContainerSize() { return items.size(); }
    @Override
    public ItemStack getItem(int pSlot) { return items.get(pSlot); }
    /**
     * Stores only; Minecraft also caps the stack size and calls setChanged.
     */
    @Override
    public void setItem(int pSlot, ItemStack pStack) { items.set(pSlot, pStack); }
}
