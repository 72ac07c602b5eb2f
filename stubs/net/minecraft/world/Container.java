// Stand-in for Minecraft 1.21.1's Container.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();
    ItemStack getItem(int pSlot);
    void setItem(int pSlot, ItemStack pStack);
    /**
     * Does nothing by default; Minecraft leaves it abstract.
     */
    default void setChanged() {}
}
