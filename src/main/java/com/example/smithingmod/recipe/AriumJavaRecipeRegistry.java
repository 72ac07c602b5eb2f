/*
 * Builds a fixed, code-defined set of AriumSmeltingRecipe entries in the shared JAVA_RECIPES list.
 * init empties the list and refills it with ten recipes in a set order, each passed through
 * register, which copies the ingredients into a NonNullList and appends the finished recipe.
 * Several outputs feed later recipes as inputs, so the entries form chains: the ore block gives
 * AERIUM, AERIUM with an iron ingot gives AERIUM_INGOT, and two ingots with a magma block give
 * AERIUM_STICK, which is used again in the sword and mace recipes.
 */
package com.example.smithingmod.recipe;

import com.example.smithingmod.block.ModBlocks;
import com.example.smithingmod.item.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class AriumJavaRecipeRegistry {

    /**
     * Public and mutable; its contents are only filled once init has run, and every call to init
     * replaces them.
     */
    public static final List<AriumSmeltingRecipe> JAVA_RECIPES = new ArrayList<>();

    public static void init() {
        // Clearing first means a repeated call to init leaves the same ten entries rather than
        // twenty.
        JAVA_RECIPES.clear();

        register(
                List.of(new ItemStack(ModBlocks.AERIUM_ORE.get())),
                new ItemStack(ModItems.AERIUM.get()),
                290
        );

        register(
                List.of(new ItemStack(ModItems.AERIUM.get()), new ItemStack(Items.IRON_INGOT)),
                new ItemStack(ModItems.AERIUM_INGOT.get()),
                100
        );

        register(
                List.of(
                        new ItemStack(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE),
                        new ItemStack(Items.MAGMA_BLOCK),
                        new ItemStack(ModItems.AERIUM.get())
                ),
                new ItemStack(ModItems.AERIUM_UPGRADE_TEMPLATE.get()),
                200
        );

        // The count of 2 is checked against one input stack in AriumSmeltingRecipe.matches, so two
        // separate single ingots do not satisfy it.
        register(
                List.of(new ItemStack(ModItems.AERIUM_INGOT.get(), 2), new ItemStack(Items.MAGMA_BLOCK)),
                new ItemStack(ModItems.AERIUM_STICK.get()),
                60
        );

        register(
                List.of(
                        new ItemStack(Items.IRON_BLOCK, 2),
                        new ItemStack(Items.NETHERITE_INGOT),
                        new ItemStack(Items.IRON_INGOT, 3)
                ),
                new ItemStack(ModItems.AERIUM_SWORD_RAW.get()),
                240
        );

        // Consumes the AERIUM_SWORD_RAW produced by the previous entry, so the sword is reached
        // through three recipes in sequence.
        register(
                List.of(
                        new ItemStack(ModItems.AERIUM_SWORD_RAW.get()),
                        new ItemStack(ModItems.AERIUM_INGOT.get(), 2),
                        new ItemStack(Items.LAVA_BUCKET)
                ),
                new ItemStack(ModItems.AERIUM_SWORD_BLADE.get()),
                200
        );

        register(
                List.of(
                        new ItemStack(ModItems.AERIUM_STICK.get()),
                        new ItemStack(ModItems.AERIUM.get()),
                        new ItemStack(ModItems.AERIUM_SWORD_BLADE.get())
                ),
                new ItemStack(ModItems.AERIUM_SWORD.get()),
                160
        );

        register(
                List.of(
                        new ItemStack(ModItems.FIRE_MACE_CORE_RAW.get()),
                        new ItemStack(ModItems.IRON_RAW_SHEET.get(), 2)
                ),
                new ItemStack(ModItems.MACE_CORE_WITH_SHEET_RAW.get()),
                120
        );

        register(
                List.of(
                        new ItemStack(ModItems.MACE_CORE_WITH_SHEET_RAW.get()),
                        new ItemStack(ModItems.AERIUM_INGOT.get()),
                        new ItemStack(Items.BLAZE_POWDER)
                ),
                new ItemStack(ModItems.FIRE_MACE_CORE_WITH_SLAP.get()),
                120
        );

        // Final step of the mace chain, using outputs of three earlier entries: the stick, the
        // upgrade template needed as a stack of two, and FIRE_MACE_CORE_WITH_SLAP.
        register(
                List.of(
                        new ItemStack(ModItems.AERIUM_STICK.get()),
                        new ItemStack(ModItems.AERIUM_UPGRADE_TEMPLATE.get(), 2),
                        new ItemStack(ModItems.FIRE_MACE_CORE_WITH_SLAP.get())
                ),
                new ItemStack(ModItems.HANDHELD_MACE.get()),
                250
        );
    }

    /**
     * The stacks are added as given, so the recipe holds the same ItemStack objects the caller
     * built.
     */
    private static void register(List<ItemStack> inputs, ItemStack output, int cookingTime) {
        NonNullList<ItemStack> inputStacks = NonNullList.create();
        inputStacks.addAll(inputs);
        JAVA_RECIPES.add(new AriumSmeltingRecipe(output, inputStacks, cookingTime));
    }
}
