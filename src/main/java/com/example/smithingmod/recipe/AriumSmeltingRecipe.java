/*
 * Defines a recipe made of required item stacks with counts, one output stack and a cooking time,
 * plus the codec and network serializer that rebuild it. matches checks an
 * AriumSmeltingRecipeInput against the required stacks using copies, assemble and getResultItem
 * hand out copies of the output, and getType and getSerializer link the recipe to the entries
 * registered in ModRecipes. The JSON codec and the stream codec both end in the same constructor,
 * so a recipe built in code, read from data or received over the network has the same shape.
 */
package com.example.smithingmod.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class AriumSmeltingRecipe implements Recipe<AriumSmeltingRecipeInput> {

    private final NonNullList<ItemStack> inputItems;
    private final ItemStack output;
    private final int cookingTime;

    public AriumSmeltingRecipe(ItemStack output, NonNullList<ItemStack> inputItems, int cookingTime) {
        this.output = output;
        this.inputItems = inputItems;
        this.cookingTime = cookingTime;
    }

    @Override
    public boolean matches(AriumSmeltingRecipeInput input, Level level) {
        // Working on copies lets amounts be subtracted during the check without changing the
        // stacks in the input.
        List<ItemStack> available = new ArrayList<>();

        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (!stack.isEmpty()) {
                available.add(stack.copy());
            }
        }

        // Each required stack must be covered by a single available stack; used amounts are taken from the copies
        for (ItemStack required : inputItems) {
            boolean found = false;
            for (int i = 0; i < available.size(); i++) {
                ItemStack stack = available.get(i);
                // isSameItem compares only the item type, so components on either stack do not
                // affect the match; the count test then needs one stack large enough, e.g. a
                // required count of 2 against available stacks of 1 and 1 fails.
                if (ItemStack.isSameItem(stack, required) && stack.getCount() >= required.getCount()) {
                    stack.shrink(required.getCount());
                    if (stack.isEmpty()) {
                        // Removing inside the loop does not skip elements because the loop breaks
                        // right after.
                        available.remove(i);
                    }
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }

        // Stacks left over in available are not checked, so an input holding extra items beyond
        // the required ones still matches.
        return true;
    }

    public int getCookingTime() {
        return this.cookingTime;
    }

    @Override
    public ItemStack assemble(AriumSmeltingRecipeInput input, HolderLookup.Provider registries) {
        // Returning a copy keeps callers from changing the stored output through the returned
        // stack.
        return output.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Ingredients are not laid out on a grid, so every size is accepted.
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return output.copy();
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        NonNullList<Ingredient> ingredients = NonNullList.create();
        for (ItemStack stack : inputItems) {
            ingredients.add(Ingredient.of(stack));
        }
        return ingredients;
    }

    /**
     * Returns the recipe's own list, so changes made through it alter this recipe.
     */
    public NonNullList<ItemStack> getInputStacks() {
        return inputItems;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> getType() {
        return ModRecipes.ARIUM_SMELTING_TABLE_TYPE.get();
    }

    public static class Type implements RecipeType<AriumSmeltingRecipe> {
        private Type() {}
        public static final Type INSTANCE = new Type();
        /**
         * ModRecipes uses this as the registry name for both the serializer and the recipe type.
         */
        public static final String ID = "arium_smelting_table";
    }

    public static class Serializer implements RecipeSerializer<AriumSmeltingRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        /**
         * Ingredients are read as full item stacks with their counts; cooking_time may be omitted
         * in the data and then falls back to 100.
         */
        public static final MapCodec<AriumSmeltingRecipe> CODEC = RecordCodecBuilder.mapCodec(inst ->
                inst.group(
                        ItemStack.CODEC.listOf().fieldOf("ingredients").forGetter(r -> r.inputItems),
                        ItemStack.CODEC.fieldOf("output").forGetter(r -> r.output),
                        Codec.INT.optionalFieldOf("cooking_time", 100).forGetter(AriumSmeltingRecipe::getCookingTime)
                ).apply(inst, (ingredients, output, cookingTime) -> {
                    NonNullList<ItemStack> inputs = NonNullList.create();
                    inputs.addAll(ingredients);
                    return new AriumSmeltingRecipe(output, inputs, cookingTime);
                })
        );

        private static final StreamCodec<RegistryFriendlyByteBuf, AriumSmeltingRecipe> STREAM_CODEC =
                StreamCodec.of(Serializer::toNetwork, Serializer::fromNetwork);

        @Override
        public MapCodec<AriumSmeltingRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, AriumSmeltingRecipe> streamCodec() {
            return STREAM_CODEC;
        }

        private static AriumSmeltingRecipe fromNetwork(RegistryFriendlyByteBuf buf) {
            NonNullList<ItemStack> inputs = NonNullList.create();
            // The element count comes first because toNetwork writes it ahead of the stacks; the
            // field order here must stay identical to toNetwork or each later read lands on the
            // wrong bytes.
            int size = buf.readVarInt();

            for (int i = 0; i < size; i++) {
                inputs.add(ItemStack.STREAM_CODEC.decode(buf));
            }

            ItemStack output = ItemStack.STREAM_CODEC.decode(buf);
            // Read last, matching its position after the output in toNetwork.
            int cookingTime = buf.readVarInt();
            return new AriumSmeltingRecipe(output, inputs, cookingTime);
        }

        private static void toNetwork(RegistryFriendlyByteBuf buf, AriumSmeltingRecipe recipe) {
            buf.writeVarInt(recipe.inputItems.size());
            for (ItemStack input : recipe.inputItems) {
                ItemStack.STREAM_CODEC.encode(buf, input);
            }

            ItemStack.STREAM_CODEC.encode(buf, recipe.output);
            buf.writeVarInt(recipe.cookingTime);
        }
    }
}
