// Stand-in for Forge 52's SlotItemHandler.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler pItemHandler, int pIndex, int pX, int pY) {
        super(new SimpleContainer(0), pIndex, pX, pY);
        this.itemHandler = pItemHandler;
        this.index = pIndex;
    }

    @Override
    public ItemStack getItem() { return itemHandler.getStackInSlot(index); }
    @Override
    public void set(ItemStack pStack) { ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, pStack); }
    @Override
    public boolean mayPlace(ItemStack pStack) { return !pStack.isEmpty() && itemHandler.isItemValid(index, pStack); }
    /**
     * Forge instead simulates inserting a full stack to learn how much the handler accepts.
     */
    @Override
    public int getMaxStackSize(ItemStack pStack) { return Math.min(itemHandler.getSlotLimit(index), pStack.getMaxStackSize()); }
}
