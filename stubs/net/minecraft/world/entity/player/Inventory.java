// Stand-in for Minecraft 1.21.1's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final Player player;
    public int selected;
    public Inventory(Player pPlayer) { this.player = pPlayer; }
    @Override
    public int getContainerSize() { return items.size(); }
    @Override
    public ItemStack getItem(int pSlot) { return items.get(pSlot); }
    @Override
    public void setItem(int pSlot, ItemStack pStack) { items.set(pSlot, pStack); }
    public ItemStack getSelected() { return items.get(selected); }

    /**
     * Tops up stacks of the same item, then fills empty slots. What does not fit stays in pStack;
     * true when all of it went in.
     */
    public boolean add(ItemStack pStack) {
        for (ItemStack stack : items) {
            if (!pStack.isEmpty() && !stack.isEmpty() && ItemStack.isSameItemSameComponents(stack, pStack)) {
                int moved = Math.min(pStack.getCount(), stack.getMaxStackSize() - stack.getCount());
                if (moved > 0) {
                    stack.grow(moved);
                    pStack.shrink(moved);
                }
            }
        }
        for (int i = 0; i < items.size() && !pStack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) items.set(i, pStack.split(pStack.getMaxStackSize()));
        }
        return pStack.isEmpty();
    }
}
