// Stand-in for Minecraft 1.21.1's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int getItemEnchantmentLevel(Holder<Enchantment> pEnchantment, ItemStack pStack) {
        return pStack.getEnchantments().getLevel(pEnchantment);
    }

    /**
     * Ignores stored enchantments on books, which Minecraft reads here.
     */
    public static ItemEnchantments getEnchantmentsForCrafting(ItemStack pStack) { return pStack.getEnchantments(); }

    public static void setEnchantments(ItemStack pStack, ItemEnchantments pEnchantments) {
        pStack.setEnchantments(pEnchantments);
    }
}
