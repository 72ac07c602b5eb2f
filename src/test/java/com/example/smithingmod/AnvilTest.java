/*
 * Tests the mod's anvil handling by posting AnvilUpdateEvent straight to the Forge bus, with a
 * left stack and a Piercing item on the right. Each test then reads the output, cost and material
 * cost that the listeners set. Levels are read through the server's registry access, because
 * Piercing is a data-driven enchantment.
 */
package com.example.smithingmod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.smithingmod.enchantment.ModEnchantments;
import com.example.smithingmod.example.ExampleHost;
import com.example.smithingmod.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

import org.junit.jupiter.api.Test;

class AnvilTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts its own server
     * through ExampleHost.
     */
    final MinecraftServer server = ExampleHost.start();

    AnvilUpdateEvent anvil(ItemStack left, Item right) {
        // The event gets an empty name, a base cost of zero and the host's player.
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, new ItemStack(right), "", 0, Minecraft.getInstance().player);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    int piercing(ItemStack stack) {
        return ModEnchantments.getPiercingLevel(server.registryAccess(), stack);
    }

    @Test
    void piercingGivesTheSwordAndMaceTheNextLevel() {
        AnvilUpdateEvent first = anvil(new ItemStack(ModItems.AERIUM_SWORD.get()), ModItems.PIERCING.get());
        assertEquals(1, piercing(first.getOutput()));
        // The left input stays unchanged; only the output carries the new level.
        assertEquals(0, piercing(first.getLeft()));
        // The cost is 5 for level 1 and 15 for level 3 below, so five per resulting level; one
        // Piercing item is used.
        assertEquals(5, first.getCost());
        assertEquals(1, first.getMaterialCost());
        AnvilUpdateEvent third = anvil(WeaponsTest.withPiercing(server, ModItems.AERIUM_SWORD.get(), 2), ModItems.PIERCING.get());
        assertEquals(3, piercing(third.getOutput()));
        assertEquals(15, third.getCost());
        assertEquals(1, piercing(anvil(new ItemStack(ModItems.HANDHELD_MACE.get()), ModItems.PIERCING.get()).getOutput()));
    }

    @Test
    void noResultPastLevelThreeOrForOtherItems() {
        // Level 3 is the ceiling: a sword that already has level 3 gets no output.
        assertTrue(anvil(WeaponsTest.withPiercing(server, ModItems.AERIUM_SWORD.get(), 3), ModItems.PIERCING.get()).getOutput().isEmpty());
        assertTrue(anvil(new ItemStack(Items.IRON_INGOT), ModItems.PIERCING.get()).getOutput().isEmpty());
        assertTrue(anvil(new ItemStack(ModItems.AERIUM_SWORD.get()), Items.IRON_INGOT).getOutput().isEmpty());
    }
}
