/*
 * Drives the smelting table's screen and its server menu side by side. The field initializers open
 * the table, take the screen the client now shows and compute the GUI's top-left corner gx, gy,
 * and every click and expected draw position is offset from that corner. render turns one frame
 * into recorded draw lines, and firstRowItem picks the input drawn in overlay row 0. click presses
 * one pixel inside a point, and lastSound reads the newest played sound. The tests cover
 * shift-clicking, the synced tank and progress, scrolling and closing the recipe overlay, survival
 * and creative fills, and packets the server must ignore.
 */
package com.example.smithingmod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.smithingmod.block.ModBlocks;
import com.example.smithingmod.menu.AriumSmeltingTableMenu;
import com.example.smithingmod.network.ModMessages;
import com.example.smithingmod.network.packet.AriumRecipeFillPacket;
import com.example.smithingmod.screen.AriumSmeltingTableScreen;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

class TableScreenTest extends TableFixture {
    final AriumSmeltingTableMenu serverMenu = (AriumSmeltingTableMenu) open();
    final AriumSmeltingTableScreen screen = (AriumSmeltingTableScreen) Minecraft.getInstance().screen;
    final Inventory inventory = player.getInventory();
    /**
     * With the 427 x 240 size the client gives screens, gx is (427 - image width) / 2 and gy is
     * (240 - image height) / 2.
     */
    final int gx = (screen.width - screen.getImageWidth()) / 2;
    final int gy = (screen.height - screen.getImageHeight()) / 2;

    List<String> render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, mouseX, mouseY, 0);
        return graphics.lines();
    }

    // The first input drawn in overlay row 0.
    String firstRowItem() {
        // Draw lines read 'item <id> <x> <y>', so matching the row-0 coordinates at the end and
        // taking word 1 gives the id; each later row is 24 pixels lower.
        String end = " " + (gx + 14) + " " + (gy + 28);
        return render(0, 0).stream().filter(line -> line.startsWith("item ") && line.endsWith(end)).findFirst().orElseThrow().split(" ")[1];
    }

    void click(int x, int y) {
        // The one-pixel offset lands inside the target rectangle rather than on its edge; button 0
        // is the left button.
        screen.mouseClicked(x + 1, y + 1, 0);
    }

    ResourceLocation lastSound() {
        List<SimpleSoundInstance> played = Minecraft.getInstance().getSoundManager().getPlayed();
        // The newest sound is the last entry in the played list.
        return played.get(played.size() - 1).getLocation();
    }

    @Test
    void screenShiftClicksBucketsAndShowsTheSyncedTankAndProgress() {
        inventory.setItem(9, new ItemStack(Items.LAVA_BUCKET));
        // Menu slot 0 holds inventory slot 9, so shift-clicking it sends the bucket to slot 39,
        // and shift-clicking slot 39 returns it to the inventory.
        serverMenu.quickMoveStack(player, 0);
        assertTrue(serverMenu.getSlot(39).getItem().is(Items.LAVA_BUCKET));
        serverMenu.quickMoveStack(player, 39);
        assertTrue(serverMenu.getSlot(39).getItem().isEmpty());
        assertTrue(inventory.getItems().stream().anyMatch(stack -> stack.is(Items.LAVA_BUCKET)));

        serverMenu.getSlot(36).set(new ItemStack(ModBlocks.AERIUM_ORE.get()));
        // With an input but no lava, one tick syncs the state, and the screen then draws the red
        // warning.
        tick(1);
        assertTrue(render(0, 0).contains(String.format("string '!' %d %d FFFF0000", gx + 148, gy + 48)));
        serverMenu.getSlot(39).set(new ItemStack(Items.LAVA_BUCKET));
        // After ten ticks the synced data shows progress 10 of 290 and 1000 mB, so the bucket
        // emptied into the tank and crafting advanced on each tick.
        tick(10);
        assertEquals(10, screen.getMenu().getProgress());
        assertEquals(290, screen.getMenu().getMaxProgress());
        assertEquals(1000, screen.getMenu().getLavaAmount());
        // Hovering over the tank at (gx + 137, gy + 21) gives the tooltip; with lava present the
        // warning is gone and only one blit is drawn.
        List<String> lines = render(gx + 137, gy + 21);
        assertEquals(1, lines.stream().filter(line -> line.startsWith("blit")).count());
        assertTrue(lines.contains("tooltip 'Lava: 1000 / 3000 mB' " + (gx + 137) + " " + (gy + 21)));
        assertFalse(lines.stream().anyMatch(line -> line.startsWith("string '!'")));
    }

    @Test
    void overlayListsScrollsClosesAndFillsFromTheInventory() {
        // (gx + 152, gy + 26) opens the overlay; (gx + 178, gy + 66) scrolls down, (gx + 178, gy +
        // 26) scrolls up and (gx + 154, gy + 6) closes it, as the steps below use them.
        click(gx + 152, gy + 26);
        assertEquals("smithingmod:aerium_ore", firstRowItem());
        for (int i = 0; i < 9; i++) click(gx + 178, gy + 66);
        // Ten Java recipes, then the test pack's magma_core and timed_sheet: five rows show.
        assertEquals("minecraft:iron_block", render(0, 0).stream().filter(line -> line.endsWith(" " + (gx + 14) + " " + (gy + 28 + 4 * 24)))
                .findFirst().orElseThrow().split(" ")[1]);
        // Twelve recipes and five rows leave offsets 0 to 7, so nine down-clicks end at offset 7,
        // with recipe index 7 in row 0 and index 11 in row 4.
        assertEquals("smithingmod:fire_mace_core_raw", firstRowItem());
        click(gx + 178, gy + 26);
        // A positive scroll delta moves up, and ten such steps bring the list back to aerium_ore
        // at offset 0.
        screen.mouseScrolled(0, 0, 0, 1);
        assertEquals("smithingmod:aerium_sword_raw", firstRowItem());
        for (int i = 0; i < 9; i++) screen.mouseScrolled(0, 0, 0, 1);
        assertEquals("smithingmod:aerium_ore", firstRowItem());

        inventory.setItem(5, new ItemStack(ModBlocks.AERIUM_ORE.get()));
        // Row 0 is aerium_ore's recipe, and in survival its input is moved out of inventory slot 5
        // rather than copied.
        click(gx + 10, gy + 26);
        assertTrue(serverMenu.getSlot(36).getItem().is(ModBlocks.AERIUM_ORE.get().asItem()));
        assertTrue(inventory.getItem(5).isEmpty());
        assertEquals(SoundEvents.EXPERIENCE_ORB_PICKUP.getLocation(), lastSound());

        click(gx + 154, gy + 6);
        // The overlay is recognised by its EF222222 background fill, so no such line means it is
        // closed.
        assertFalse(render(0, 0).stream().anyMatch(line -> line.startsWith("fill") && line.contains("EF222222")));
    }

    @Test
    void rowsSendTheirIdOrIndexAndUnpaidRowsAreDenied() {
        click(gx + 152, gy + 26);
        render(0, 0);
        // Row 1's recipe cannot be paid from the empty inventory, so it is refused with the
        // villager sound and nothing is placed.
        click(gx + 10, gy + 26 + 24);
        assertEquals(SoundEvents.VILLAGER_NO.getLocation(), lastSound());
        assertTrue(serverMenu.getSlot(36).getItem().isEmpty());

        inventory.setItem(0, new ItemStack(Items.MAGMA_BLOCK));
        inventory.setItem(1, new ItemStack(Items.MAGMA_BLOCK));
        for (int i = 0; i < 9; i++) click(gx + 178, gy + 66);
        // At offset 7, row 3 is index 7 + 3 = 10, the first recipe after the ten Java ones
        // (magma_core), and it gathers the magma blocks from inventory slots 0 and 1 into one
        // stack of 2.
        click(gx + 10, gy + 26 + 3 * 24);
        assertTrue(serverMenu.getSlot(36).getItem().is(Items.MAGMA_BLOCK));
        assertEquals(2, serverMenu.getSlot(36).getItem().getCount());
        assertTrue(inventory.getItem(1).isEmpty());
    }

    @Test
    void creativeFillsWithCopiesAfterReturningTheInputs() {
        player.setGameMode(GameType.CREATIVE);
        // In creative the two iron ingots already in the input go back to the inventory first; row
        // 3 at offset 0 then fills copies, taking nothing from the inventory.
        serverMenu.getSlot(36).set(new ItemStack(Items.IRON_INGOT, 2));
        click(gx + 152, gy + 26);
        render(0, 0);
        click(gx + 10, gy + 26 + 3 * 24);
        assertEquals("2 smithingmod:aerium_ingot", serverMenu.getSlot(36).getItem().toString());
        assertTrue(serverMenu.getSlot(37).getItem().is(Items.MAGMA_BLOCK));
        assertEquals(2, inventory.getItems().stream().filter(stack -> stack.is(Items.IRON_INGOT)).mapToInt(ItemStack::getCount).sum());
        assertEquals(1, inventory.getItems().stream().filter(stack -> !stack.isEmpty()).count());
    }

    @Test
    void packetDropsUnknownIdsOutOfRangeIndexesAndIncompleteFills() {
        inventory.setItem(0, new ItemStack(Items.IRON_INGOT));
        // None of these fills may move anything: an id no recipe has, index 10 past the Java
        // indexes 0 to 9, index -1 with no id, and index 1, whose inputs one iron ingot cannot
        // cover.
        ModMessages.sendToServer(new AriumRecipeFillPacket(-1, Optional.of(ResourceLocation.fromNamespaceAndPath("smithingtest", "missing"))));
        ModMessages.sendToServer(new AriumRecipeFillPacket(10, Optional.empty()));
        ModMessages.sendToServer(new AriumRecipeFillPacket(-1, Optional.empty()));
        ModMessages.sendToServer(new AriumRecipeFillPacket(1, Optional.empty()));
        for (int slot = 36; slot < 39; slot++) assertTrue(serverMenu.getSlot(slot).getItem().isEmpty());
        assertEquals(1, inventory.getItem(0).getCount());
    }
}
