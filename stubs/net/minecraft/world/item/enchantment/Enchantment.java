// Stand-in for Minecraft 1.21.1's Enchantment.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.world.item.*;

public class Enchantment {
    private final List<Item> supportedItems;
    public Enchantment(List<Item> pSupportedItems) { this.supportedItems = pSupportedItems; }
    public boolean canEnchant(ItemStack pStack) { return supportedItems.contains(pStack.getItem()); }
}
