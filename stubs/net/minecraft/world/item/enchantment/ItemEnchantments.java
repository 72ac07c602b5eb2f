// Stand-in for Minecraft 1.21.1's ItemEnchantments.
package net.minecraft.world.item.enchantment;

import java.util.*;

import net.minecraft.core.Holder;

public class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    private final Map<Holder<Enchantment>, Integer> enchantments;
    private ItemEnchantments(Map<Holder<Enchantment>, Integer> pEnchantments) { this.enchantments = pEnchantments; }
    public int getLevel(Holder<Enchantment> pEnchantment) { return enchantments.getOrDefault(pEnchantment, 0); }
    @Override
    public boolean equals(Object pOther) {
        return pOther instanceof ItemEnchantments other && other.enchantments.equals(enchantments);
    }

    @Override
    public int hashCode() { return enchantments.hashCode(); }

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> enchantments;
        public Mutable(ItemEnchantments pEnchantments) { this.enchantments = new LinkedHashMap<>(pEnchantments.enchantments); }

        /**
         * Any positive level is kept as given; Minecraft's Mutable.set clamps it to 255.
         */
        public void set(Holder<Enchantment> pEnchantment, int pLevel) {
            if (pLevel <= 0) enchantments.remove(pEnchantment);
            else enchantments.put(pEnchantment, pLevel);
        }

        public ItemEnchantments toImmutable() { return new ItemEnchantments(new LinkedHashMap<>(enchantments)); }
    }
}
