/*
 * Looks up the Piercing enchantment by its key on every call and reads its level on a stack. Both
 * overloads end in the HolderLookup version, which returns 0 when there is no lookup, no such
 * enchantment, or no Piercing on the stack.
 */
package com.example.smithingmod.enchantment;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Piercing is data-driven: data/smithingmod/enchantment/piercing.json defines it.
 */
public class ModEnchantments {
    /**
     * This is only a key. The enchantment is resolved from the given registries on each call, so
     * nothing here holds a registry entry.
     */
    public static final ResourceKey<Enchantment> PIERCING =
            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("smithingmod", "piercing"));

    /**
     * 0 when there are no registries (a tooltip without a level) or they lack the enchantment.
     */
    public static int getPiercingLevel(@Nullable HolderLookup.Provider pRegistries, ItemStack pStack) {
        if (pRegistries == null) return 0;
        return pRegistries.lookup(Registries.ENCHANTMENT)
                .flatMap(lookup -> lookup.get(PIERCING))
                .map(holder -> EnchantmentHelper.getItemEnchantmentLevel(holder, pStack))
                .orElse(0);
    }

    public static int getPiercingLevel(Level pLevel, ItemStack pStack) {
        // Delegates to the overload above using the level's registry access.
        return getPiercingLevel(pLevel.registryAccess(), pStack);
    }
}
