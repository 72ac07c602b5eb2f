// Stand-in for Forge 52's ItemStackHandler.
package net.minecraftforge.items;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

/**
 * Slot numbers are never range-checked here; Forge throws a RuntimeException for a bad slot, while
 * this stub leaves that to the list.
 */
public class ItemStackHandler implements IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;
    public ItemStackHandler(int pSize) { this.stacks = NonNullList.withSize(pSize, ItemStack.EMPTY); }
    @Override
    public int getSlots() { return stacks.size(); }
    @Override
    public ItemStack getStackInSlot(int pSlot) { return stacks.get(pSlot); }
    @Override
    public void setStackInSlot(int pSlot, ItemStack pStack) { stacks.set(pSlot, pStack); onContentsChanged(pSlot); }

    // Returns what did not fit.
    @Override
    public ItemStack insertItem(int pSlot, ItemStack pStack, boolean pSimulate) {
        if (pStack.isEmpty() || !isItemValid(pSlot, pStack)) return pStack;
        ItemStack existing = stacks.get(pSlot);
        if (!existing.isEmpty() && !ItemStack.isSameItemSameComponents(existing, pStack)) return pStack;
        int room = Math.min(getSlotLimit(pSlot), pStack.getMaxStackSize()) - existing.getCount();
        if (room <= 0) return pStack;
        int moved = Math.min(room, pStack.getCount());
        if (!pSimulate) {
            if (existing.isEmpty()) stacks.set(pSlot, pStack.copyWithCount(moved));
            else existing.grow(moved);
            onContentsChanged(pSlot);
        }
        return moved == pStack.getCount() ? ItemStack.EMPTY : pStack.copyWithCount(pStack.getCount() - moved);
    }

    // Returns what was taken.
    @Override
    public ItemStack extractItem(int pSlot, int pAmount, boolean pSimulate) {
        ItemStack existing = stacks.get(pSlot);
        int taken = Math.min(pAmount, existing.getCount());
        if (taken <= 0) return ItemStack.EMPTY;
        if (!pSimulate) {
            stacks.set(pSlot, existing.copyWithCount(existing.getCount() - taken));
            onContentsChanged(pSlot);
        }
        return existing.copyWithCount(taken);
    }

    @Override
    public int getSlotLimit(int pSlot) { return 64; }
    @Override
    public boolean isItemValid(int pSlot, ItemStack pStack) { return true; }
    protected void onContentsChanged(int pSlot) {}

    public CompoundTag serializeNBT(HolderLookup.Provider pRegistries) {
        ListTag items = new ListTag();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).isEmpty()) {
                CompoundTag item = (CompoundTag) stacks.get(i).save(pRegistries);
                item.putInt("Slot", i);
                items.add(item);
            }
        }
        CompoundTag tag = new CompoundTag();
        tag.put("Items", items);
        tag.putInt("Size", stacks.size());
        return tag;
    }

    public void deserializeNBT(HolderLookup.Provider pRegistries, CompoundTag pTag) {
        if (pTag.contains("Size")) stacks = NonNullList.withSize(pTag.getInt("Size"), ItemStack.EMPTY);
        ListTag items = pTag.getList("Items", Tag.TAG_COMPOUND);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag item = items.getCompound(i);
            // An out-of-range Slot throws here, unlike Forge, which skips that entry and calls
            // onLoad after reading.
            stacks.set(item.getInt("Slot"), ItemStack.parseOptional(pRegistries, item));
        }
    }
}
