// Stand-in for Minecraft 1.21.1: matches a stack of any of its items, whatever the count.
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    private final ItemStack[] items;
    private Ingredient(ItemStack[] pItems) { this.items = pItems; }
    public static Ingredient of(ItemStack... pStacks) { return new Ingredient(pStacks.clone()); }
    public ItemStack[] getItems() { return items; }
    @Override
    public boolean test(ItemStack pStack) {
        if (pStack == null) return false;
        for (ItemStack item : items) {
            if (pStack.is(item.getItem())) return true;
        }
        return false;
    }
}
