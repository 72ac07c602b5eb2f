// Stand-in for Minecraft 1.21.1's Inventory: 36 slots, 0-8 the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player player;
    public int selected;
    public Inventory(Player pPlayer) { super(36); this.player = pPlayer; }
    public ItemStack getSelected() { return getItem(selected); }

    /**
     * Tops up stacks of the same item, then fills empty slots. What does not fit stays in pStack;
     * true when all of it went in.
     */
    public boolean add(ItemStack pStack) {
        for (ItemStack stack : getItems()) {
            if (!pStack.isEmpty() && !stack.isEmpty() && ItemStack.isSameItemSameComponents(stack, pStack)) {
                int moved = Math.min(pStack.getCount(), stack.getMaxStackSize() - stack.getCount());
                if (moved > 0) {
                    stack.grow(moved);
                    pStack.shrink(moved);
                }
            }
        }
        for (int i = 0; i < getContainerSize() && !pStack.isEmpty(); i++) {
            if (getItem(i).isEmpty()) setItem(i, pStack.split(pStack.getMaxStackSize()));
        }
        return pStack.isEmpty();
    }
}
