// Stand-in for Forge 52's IItemHandler.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();
    ItemStack getStackInSlot(int pSlot);
    ItemStack insertItem(int pSlot, ItemStack pStack, boolean pSimulate);
    ItemStack extractItem(int pSlot, int pAmount, boolean pSimulate);
    int getSlotLimit(int pSlot);
    boolean isItemValid(int pSlot, ItemStack pStack);
}
