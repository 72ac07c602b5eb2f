/*
 * Starts a host server and checks what startup has to leave behind. Every deferred register must
 * be filled, and the ore's item must be the block's own item. The Java recipes, the fill packet,
 * the table's screen factory and two commands must all be in place. Both creative tabs must list
 * their items in order under English titles. JUnit makes a new instance for each test method, so
 * each test starts its own server through the field initializer. names builds a tab's contents
 * against that server's registries before it reads the hover names.
 */
package com.example.smithingmod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.smithingmod.block.ModBlocks;
import com.example.smithingmod.block.entity.ModBlockEntities;
import com.example.smithingmod.example.ExampleHost;
import com.example.smithingmod.item.ModCreativeTabs;
import com.example.smithingmod.item.ModItems;
import com.example.smithingmod.menu.ModMenuTypes;
import com.example.smithingmod.network.ModMessages;
import com.example.smithingmod.network.packet.AriumRecipeFillPacket;
import com.example.smithingmod.recipe.AriumJavaRecipeRegistry;
import com.example.smithingmod.recipe.ModRecipes;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;

import org.junit.jupiter.api.Test;

class StartTest {
    private final MinecraftServer server = ExampleHost.start();

    @Test
    void startRegistersEverythingSetsUpAndAddsTheCommands() {
        // Every entry of each listed register must resolve to a non-null object, and the entry's
        // id is the failure message, so a broken registration names itself.
        for (DeferredRegister<?> register : List.of(ModBlocks.BLOCKS, ModItems.ITEMS, ModBlockEntities.BLOCK_ENTITIES,
                ModMenuTypes.MENU_TYPES, ModRecipes.TYPES, ModRecipes.SERIALIZERS, ModCreativeTabs.CREATIVE_MODE_TABS)) {
            register.getEntries().forEach(entry -> assertNotNull(entry.get(), entry.getId().toString()));
        }
        assertEquals(22, ModItems.ITEMS.getEntries().size());
        // The object registered under aerium_ore must be the very item the ore block hands back,
        // so the block item is this registration and not a second copy.
        assertSame(ModItems.ITEMS.getEntries().stream().filter(e -> e.getId().getPath().equals("aerium_ore")).findFirst().orElseThrow().get(),
                ModBlocks.AERIUM_ORE.get().asItem());
        assertEquals(10, AriumJavaRecipeRegistry.JAVA_RECIPES.size());
        // A send of index 0 with no id must finish without an exception once startup is done.
        assertDoesNotThrow(() -> ModMessages.sendToServer(new AriumRecipeFillPacket(0, Optional.empty())));
        assertNotNull(MenuScreens.getConstructor(ModMenuTypes.ARIUM_SMELTING_TABLE_MENU.get()));
        // Both command literals must sit directly under the dispatcher root, not nested under
        // another command.
        assertNotNull(server.getCommands().getDispatcher().getRoot().getChild("findaerium"));
        assertNotNull(server.getCommands().getDispatcher().getRoot().getChild("config"));
    }

    @Test
    void creativeTabsListTheirItemsInOrderUnderTranslatedTitles() {
        CreativeModeTab blocks = ModCreativeTabs.AERIUM_METALLIC_BLOCKS_TAB.get();
        CreativeModeTab items = ModCreativeTabs.AERIUM_METALLIC_ITEMS_TAB.get();
        assertEquals("Aerium Metallic Blocks", blocks.getDisplayName().getString());
        assertEquals("Aerium Metallic Items", items.getDisplayName().getString());
        // The lists compare in order, so reordering a tab's contents fails here even if the same
        // items stay.
        assertEquals(List.of("Arium Smelting Table", "Aerium Ore"), names(blocks));
        assertEquals(List.of("Aerium Sword", "Aerium", "Aerium Ingot", "Aerium Spear", "Aerium Spearhead", "Aerium Stick",
                "Aerium Sword Blade", "Raw Aerium Sword", "Aerium Upgrade Template", "Piercing", "Raw Fire Mace Core",
                "Handheld Mace", "Raw Iron Sheet", "Raw Mace Core with Sheet", "Fire Mace Core with Slap"), names(items));
    }

    private List<String> names(CreativeModeTab tab) {
        // getDisplayItems reads what buildContents filled, so the build must run first, here with
        // the running server's registry access.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(server.registryAccess()));
        return tab.getDisplayItems().stream().map(stack -> stack.getHoverName().getString()).toList();
    }
}
