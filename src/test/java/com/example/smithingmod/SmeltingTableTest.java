/*
 * Tests the smelting table through TableFixture. Slots are filled either through the open menu or
 * through the entity's item handler; then ticks are run and the saved tag or the LIT state is
 * read. The tests cover the crafting time and lava use, saving and loading, and what removal does
 * to the contents and the item capability. They also cover the lava rules, when progress pauses or
 * resets, and that a count above one must come from a single slot.
 */
package com.example.smithingmod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.smithingmod.block.ModBlocks;
import com.example.smithingmod.block.entity.AriumSmeltingTableBlockEntity;
import com.example.smithingmod.item.ModItems;
import com.example.smithingmod.menu.AriumSmeltingTableMenu;
import com.example.smithingmod.screen.AriumSmeltingTableScreen;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

class SmeltingTableTest extends TableFixture {
    @Test
    void oreSmeltsIntoAeriumThroughTheOpenMenu() {
        AbstractContainerMenu menu = open();
        // Menu slot 39 is handler slot 3, the lava slot, and menu slot 36 is input 0.
        menu.getSlot(39).set(new ItemStack(Items.LAVA_BUCKET));
        menu.getSlot(36).set(new ItemStack(ModBlocks.AERIUM_ORE.get()));
        // Ore takes 290 ticks: the table is lit at tick 289, but the result is still empty.
        tick(289);
        assertTrue(lit());
        assertTrue(menu.getSlot(40).getItem().isEmpty());
        tick(1);
        assertTrue(menu.getSlot(40).getItem().is(ModItems.AERIUM.get()));
        assertEquals(1, menu.getSlot(40).getItem().getCount());
        assertTrue(menu.getSlot(36).getItem().isEmpty());
        // Emptying the bucket added 1000 lava, and the finished ore craft took 200, which leaves
        // 800.
        assertTrue(menu.getSlot(39).getItem().is(Items.BUCKET));
        assertEquals(800, ((AriumSmeltingTableMenu) menu).getLavaAmount());
        tick(1);
        // One tick after the craft, with the input gone, LIT turns off.
        assertFalse(lit());
    }

    @Test
    void tableOpensSavesLoadsAndDropsItsContents() {
        AbstractContainerMenu menu = open();
        AriumSmeltingTableScreen screen = (AriumSmeltingTableScreen) Minecraft.getInstance().screen;
        assertInstanceOf(AriumSmeltingTableMenu.class, menu);
        // Opening the menu also opened a client screen with its own menu, built from the buffer;
        // it still points at the same block entity.
        assertNotSame(menu, screen.getMenu());
        assertSame(table(), screen.getMenu().blockEntity);

        ItemStackHandler slots = table().getItemStackHandler();
        slots.setStackInSlot(1, new ItemStack(ModBlocks.AERIUM_ORE.get()));
        slots.setStackInSlot(2, new ItemStack(Items.IRON_INGOT, 3));
        slots.setStackInSlot(3, new ItemStack(Items.LAVA_BUCKET));
        tick(5);
        CompoundTag tag = table().saveWithoutMetadata(server.registryAccess());
        AriumSmeltingTableBlockEntity loaded = new AriumSmeltingTableBlockEntity(POS, level.getBlockState(POS));
        // Loaded and then saved again; equal inventory tags show that slots and counts survive the
        // round trip.
        loaded.loadWithComponents(tag, server.registryAccess());
        CompoundTag reloaded = loaded.saveWithoutMetadata(server.registryAccess());
        assertEquals(5, reloaded.getInt("progress"));
        // Lava is still 1000 after five ticks of work, because it is taken only when a craft
        // finishes.
        assertEquals(1000, reloaded.getInt("lava_level"));
        assertEquals(tag.getCompound("inventory").toString(), reloaded.getCompound("inventory").toString());
        assertEquals(3, loaded.getItemStackHandler().getStackInSlot(2).getCount());

        LazyOptional<?> capability = table().getCapability(ForgeCapabilities.ITEM_HANDLER, null);
        assertTrue(capability.isPresent());
        // removeBlock replaces the table with air, a different block, so onRemove calls drops(),
        // and the capability becomes absent.
        level.removeBlock(POS, false);
        assertFalse(capability.isPresent());
        assertNull(level.getBlockEntity(POS));
        List<String> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(POS).inflate(1)).stream().map(e -> e.getItem().toString()).toList();
        // Drops come in handler-slot order, and the empty bucket left in the lava slot drops too.
        assertEquals(List.of("1 smithingmod:aerium_ore", "3 minecraft:iron_ingot", "1 minecraft:bucket"), drops);
    }

    @Test
    void lavaRules() {
        ItemStackHandler slots = table().getItemStackHandler();
        slots.setStackInSlot(0, new ItemStack(ModBlocks.AERIUM_ORE.get()));
        // With no lava, ore in an input neither starts progress nor lights the table.
        tick(3);
        assertEquals(0, saved("progress"));
        assertFalse(lit());
        // Each of the first three buckets adds 1000; at 3000 the tank has no room for another
        // 1000, so the fourth bucket stays in its slot.
        for (int bucket = 0; bucket < 4; bucket++) {
            slots.setStackInSlot(3, new ItemStack(Items.LAVA_BUCKET));
            tick(1);
        }
        assertEquals(3000, saved("lava_level"));
        assertTrue(slots.getStackInSlot(3).is(Items.LAVA_BUCKET));
    }

    @Test
    void progressPausesOnABlockedOutputAndResetsWhenInputsStopMatching() {
        ItemStackHandler slots = table().getItemStackHandler();
        slots.setStackInSlot(3, new ItemStack(Items.LAVA_BUCKET));
        slots.setStackInSlot(2, new ItemStack(ModBlocks.AERIUM_ORE.get()));
        tick(5);
        assertEquals(5, saved("progress"));
        // A different item in the output, the same item with an enchantment, or a full stack of 64
        // each pause progress at 5.
        slots.setStackInSlot(4, new ItemStack(Items.IRON_INGOT));
        tick(2);
        slots.setStackInSlot(4, WeaponsTest.withPiercing(server, ModItems.AERIUM.get(), 1));
        tick(2);
        slots.setStackInSlot(4, new ItemStack(ModItems.AERIUM.get(), 64));
        tick(2);
        assertEquals(5, saved("progress"));
        // 63 leaves room for one more, so progress goes on to 6.
        slots.setStackInSlot(4, new ItemStack(ModItems.AERIUM.get(), 63));
        tick(1);
        assertEquals(6, saved("progress"));
        // Emptying the input means the recipe no longer matches, which resets progress to 0.
        slots.setStackInSlot(2, ItemStack.EMPTY);
        tick(1);
        assertEquals(0, saved("progress"));
    }

    @Test
    void aCountAboveOneMustStandInOneSlot() {
        ItemStackHandler slots = table().getItemStackHandler();
        slots.setStackInSlot(3, new ItemStack(Items.LAVA_BUCKET));
        // Two single ingots in separate slots plus magma do not match, so progress stays at 0.
        slots.setStackInSlot(0, new ItemStack(ModItems.AERIUM_INGOT.get()));
        slots.setStackInSlot(1, new ItemStack(ModItems.AERIUM_INGOT.get()));
        slots.setStackInSlot(2, new ItemStack(Items.MAGMA_BLOCK));
        tick(2);
        assertEquals(0, saved("progress"));
        // The same two ingots as one stack of 2 in one slot do match; the stick appears within 60
        // ticks and the whole stack is used.
        slots.setStackInSlot(0, new ItemStack(ModItems.AERIUM_INGOT.get(), 2));
        slots.setStackInSlot(1, ItemStack.EMPTY);
        tick(60);
        assertTrue(slots.getStackInSlot(4).is(ModItems.AERIUM_STICK.get()));
        assertTrue(slots.getStackInSlot(0).isEmpty());
    }
}
