/*
 * Holds the stacks offered to an AriumSmeltingRecipe as a compact list: the constructor copies
 * each non-empty stack and drops empty ones, so slot indices count only occupied stacks, not
 * positions in the caller's list.
 */
package com.example.smithingmod.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public class AriumSmeltingRecipeInput implements RecipeInput {
    private final List<ItemStack> inputs = new ArrayList<>();

    public AriumSmeltingRecipeInput(List<ItemStack> inputs) {
        for (ItemStack stack : inputs) {
            if (!stack.isEmpty()) {
                this.inputs.add(stack.copy());
            }
        }
    }

    @Override
    public ItemStack getItem(int slot) {
        // Any index at or past the end yields ItemStack.EMPTY rather than an exception.
        return slot < inputs.size() ? inputs.get(slot) : ItemStack.EMPTY;
    }

    @Override
    public int size() {
        return inputs.size();
    }

    public List<ItemStack> getInputs() {
        // The list is new, but it holds the same stack copies this input stores.
        return new ArrayList<>(inputs);
    }
}
