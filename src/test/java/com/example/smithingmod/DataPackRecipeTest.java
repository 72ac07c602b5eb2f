/*
 * Reads recipes from a test data pack under the smithingtest namespace through the server's recipe
 * manager. The first test checks the default cooking time and that invalid entries do not load,
 * then crafts magma_core in the table. The second test sends a recipe through the serializer's
 * stream codec and back. TableFixture provides the table and the ticking.
 */
package com.example.smithingmod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.smithingmod.item.ModItems;
import com.example.smithingmod.recipe.AriumSmeltingRecipe;
import com.example.smithingmod.recipe.ModRecipes;

import io.netty.buffer.Unpooled;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

class DataPackRecipeTest extends TableFixture {
    AriumSmeltingRecipe recipe(String name) {
        // orElseThrow turns a missing key, such as a recipe that failed to load, into
        // NoSuchElementException, which is a RuntimeException.
        return (AriumSmeltingRecipe) server.getRecipeManager().byKey(ResourceLocation.fromNamespaceAndPath("smithingtest", name)).orElseThrow().value();
    }

    @Test
    void dataPackRecipeLoadsWithTheDefaultTimeAndCraftsWhenNoJavaRecipeMatches() {
        // magma_core is expected to have 100 ticks, and the tick counts below match that.
        assertEquals(100, recipe("magma_core").getCookingTime());
        assertThrows(RuntimeException.class, () -> recipe("bad_item"));
        assertThrows(RuntimeException.class, () -> recipe("no_output"));
        ItemStackHandler slots = table().getItemStackHandler();
        slots.setStackInSlot(0, new ItemStack(Items.MAGMA_BLOCK, 2));
        slots.setStackInSlot(3, new ItemStack(Items.LAVA_BUCKET));
        // After 99 ticks the result slot is still empty; the 100th tick finishes the craft and
        // uses up both magma blocks.
        tick(99);
        assertTrue(slots.getStackInSlot(4).isEmpty());
        tick(1);
        assertTrue(slots.getStackInSlot(4).is(ModItems.FIRE_MACE_CORE_RAW.get()));
        assertTrue(slots.getStackInSlot(0).isEmpty());
    }

    @Test
    void streamCodecReadsBackWhatItWritesWithAnExplicitCookingTime() {
        AriumSmeltingRecipe timed = recipe("timed_sheet");
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), server.registryAccess());
        ModRecipes.ARIUM_SMELTING_TABLE_SERIALIZER.get().streamCodec().encode(buf, timed);
        AriumSmeltingRecipe read = ModRecipes.ARIUM_SMELTING_TABLE_SERIALIZER.get().streamCodec().decode(buf);
        // Stacks are compared by their toString form; the check covers the order and the counts of
        // the inputs.
        assertEquals("[1 minecraft:iron_block, 3 smithingmod:aerium]", read.getInputStacks().toString());
        assertEquals(timed.getInputStacks().toString(), read.getInputStacks().toString());
        assertEquals("2 smithingmod:iron_raw_sheet", read.getResultItem(server.registryAccess()).toString());
        // The 40 comes from the recipe file, not from the default of 100.
        assertEquals(40, read.getCookingTime());
    }
}
