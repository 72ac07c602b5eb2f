/*
 * Draws a scrollable list of Arium smelting recipes over the table screen, five rows at a time,
 * and turns a click on a row into a fill request sent to the server. Recipes come from the Java
 * registry first and then from the level's recipe manager. They are kept in two parallel lists,
 * where a null id marks a Java recipe. The parent screen supplies the layout size and forwards
 * render, click and scroll calls. scrollOffset is state shared by render, scroll and the click
 * handler.
 */
package com.example.smithingmod.screen;

import com.example.smithingmod.network.ModMessages;
import com.example.smithingmod.network.packet.AriumRecipeFillPacket;
import com.example.smithingmod.recipe.AriumJavaRecipeRegistry;
import com.example.smithingmod.recipe.AriumSmeltingRecipe;
import com.example.smithingmod.recipe.ModRecipes;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class AriumRecipeOverlay {
    private final AriumSmeltingTableScreen parent;
    private final Font font;
    private int scrollOffset = 0;
    private final List<AriumSmeltingRecipe> cachedRecipes = new ArrayList<>();
    /**
     * Same length and order as cachedRecipes: entry i is the recipe manager id of recipe i, or
     * null when recipe i came from the Java registry.
     */
    private final List<ResourceLocation> cachedJsonIds = new ArrayList<>();
    /**
     * Starts true so the first render loads the lists; refreshRecipes clears it and nothing here
     * sets it again.
     */
    private boolean needsRefresh = true;

    public AriumRecipeOverlay(AriumSmeltingTableScreen parent) {
        this.parent = parent;
        this.font = Minecraft.getInstance().font;
    }

    /**
     * Rebuilds both lists in one pass so their indices stay aligned. With no client level loaded,
     * only the Java recipes are listed.
     */
    public void refreshRecipes() {
        cachedRecipes.clear();
        cachedJsonIds.clear();
        // 1. Carica le ricette Java
        for (AriumSmeltingRecipe recipe : AriumJavaRecipeRegistry.JAVA_RECIPES) {
            cachedRecipes.add(recipe);
            cachedJsonIds.add(null);
        }
        // 2. Carica le ricette JSON (con ID)
        if (Minecraft.getInstance().level != null) {
            Minecraft.getInstance().level.getRecipeManager()
                .getAllRecipesFor(ModRecipes.ARIUM_SMELTING_TABLE_TYPE.get())
                .forEach(h -> {
                    cachedRecipes.add(h.value());
                    cachedJsonIds.add(h.id());
                });
        }
        needsRefresh = false;
    }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // An empty list also forces a reload, so with no recipes at all the query repeats every
        // frame.
        if (needsRefresh || cachedRecipes.isEmpty()) refreshRecipes();

        // Top-left corner of the centred GUI image, the same origin mouseClicked uses for hit
        // testing.
        int gx = (parent.width - parent.getImageWidth()) / 2;
        int gy = (parent.height - parent.getImageHeight()) / 2;
        int w = parent.getImageWidth();
        int h = parent.getImageHeight();

        guiGraphics.fill(gx + 6, gy + 6, gx + w - 6, gy + h - 6, 0xEF222222);
        guiGraphics.drawString(font, Component.translatable("container.recipes"), gx + 12, gy + 10, 0xFFFFFF, false);

        int maxVisible = 5;
        // Clamped here as well because setScroll stores any value; with 8 recipes maxScroll is 3,
        // so rows 3 to 7 form the last page.
        int maxScroll = Math.max(0, cachedRecipes.size() - maxVisible);
        if (scrollOffset > maxScroll) scrollOffset = maxScroll;
        if (scrollOffset < 0) scrollOffset = 0;

        int startY = gy + 26;
        // Rows sit 24 px apart and each is 20 px tall, starting 26 px below the image top.
        for (int i = scrollOffset, rendered = 0; i < cachedRecipes.size() && rendered < maxVisible; i++, rendered++) {
            AriumSmeltingRecipe recipe = cachedRecipes.get(i);
            renderRecipeRow(guiGraphics, recipe, gx + 10, startY + rendered * 24, w - 20);
        }
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        int gx = (parent.width - parent.getImageWidth()) / 2;
        int gy = (parent.height - parent.getImageHeight()) / 2;
        int w = parent.getImageWidth();
        int startY = gy + 26;
        int maxVisible = 5;

        // Must mirror the row geometry in render: x from gx+10 to gx+w-10 and a 20 px band every
        // 24 px, so the 4 px gaps between rows register no hit.
        for (int i = 0; i < maxVisible && (i + scrollOffset) < cachedRecipes.size(); i++) {
            int y = startY + i * 24;
            if (mouseX >= gx + 10 && mouseX < gx + w - 10 && mouseY >= y && mouseY < y + 20) {
                int recipeIdx = i + scrollOffset;
                AriumSmeltingRecipe recipe = cachedRecipes.get(recipeIdx);
                ResourceLocation jsonId = cachedJsonIds.get(recipeIdx);
                
                // Controllo se può craftare (o se è creativa)
                boolean canCraft = Minecraft.getInstance().player.isCreative() || canPlayerCraft(recipe);
                
                // Creative mode bypasses the inventory check, and only a passing check sends a
                // packet.
                if (canCraft) {
                    Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.EXPERIENCE_ORB_PICKUP, 1.0F));
                    // Invia il pacchetto al server: ID per le ricette JSON, indice per quelle Java
                    if (jsonId != null) {
                        // Recipe manager entries are identified by their id, with -1 in the index
                        // field.
                        ModMessages.sendToServer(new AriumRecipeFillPacket(-1, Optional.of(jsonId)));
                    } else {
                        // Java recipes are identified by their position in the registry list, with
                        // an empty id.
                        int javaIdx = AriumJavaRecipeRegistry.JAVA_RECIPES.indexOf(recipe);
                        ModMessages.sendToServer(new AriumRecipeFillPacket(javaIdx, Optional.empty()));
                    }
                } else {
                    // Suono di errore/denied
                    Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.VILLAGER_NO, 1.0F));
                }
                // Any click inside a row is consumed, whether or not the recipe could be crafted.
                return true;
            }
        }
        // Returning false lets the screen offer the click to its own buttons.
        return false;
    }

    /**
     * Checks the client-side inventory only. Each required stack is taken from copies of the
     * slots, so items counted for one input are no longer available to a later one: with 4 iron
     * and two inputs needing 3 and 2 iron, the first input leaves 1 and the second fails.
     */
    private boolean canPlayerCraft(AriumSmeltingRecipe recipe) {
        Inventory inv = Minecraft.getInstance().player.getInventory();
        List<ItemStack> tempInv = new ArrayList<>();
        // Copies keep shrink from altering the real inventory.
        for (int i = 0; i < inv.getContainerSize(); i++) tempInv.add(inv.getItem(i).copy());

        for (ItemStack required : recipe.getInputStacks()) {
            int countNeeded = required.getCount();
            boolean foundFullAmount = false;
            for (ItemStack stack : tempInv) {
                if (stack.isEmpty()) continue;
                if (ItemStack.isSameItem(stack, required)) {
                    // One input may be gathered from several partial stacks, for example 2 plus 1
                    // for a need of 3.
                    int take = Math.min(stack.getCount(), countNeeded);
                    stack.shrink(take);
                    countNeeded -= take;
                    if (countNeeded <= 0) {
                        foundFullAmount = true;
                        break;
                    }
                }
            }
            if (!foundFullAmount) return false;
        }
        return true;
    }

    /**
     * Lays the row out left to right, 18 px per input plus 10 px for each "+" between inputs,
     * followed by "=", the result and the lava text. With two inputs and a start of x+4: the items
     * sit at x+4 and x+32, "+" at x+22, "=" at x+52, the result at x+64 and the lava text at x+86.
     */
    private void renderRecipeRow(GuiGraphics guiGraphics, AriumSmeltingRecipe recipe, int x, int y, int width) {
        guiGraphics.fill(x, y, x + width, y + 20, 0x55000000);
        int posX = x + 4;
        
        List<ItemStack> inputs = recipe.getInputStacks();
        for (int i = 0; i < inputs.size(); i++) {
            ItemStack stack = inputs.get(i);
            guiGraphics.renderItem(stack, posX, y + 2);
            // Inputs with a count of 1 get no decorations, while the result below always does.
            if (stack.getCount() > 1) guiGraphics.renderItemDecorations(font, stack, posX, y + 2);
            posX += 18;
            if (i < inputs.size() - 1) {
                guiGraphics.drawString(font, "+", posX, y + 6, 0xAAAAAA, false);
                posX += 10;
            }
        }

        guiGraphics.drawString(font, "=", posX + 2, y + 6, 0xFFFFFF, false);
        posX += 14;

        ItemStack result = recipe.getResultItem(Minecraft.getInstance().level.registryAccess());
        guiGraphics.renderItem(result, posX, y + 2);
        guiGraphics.renderItemDecorations(font, result, posX, y + 2);
        posX += 22;

        // Rendering del testo con scaling 0.8f
        renderLavaInfo(guiGraphics, posX, y + 6);
    }

    private void renderLavaInfo(GuiGraphics guiGraphics, int x, int y) {
        guiGraphics.pose().pushPose();
        // Raised in z so the text draws above the item models just rendered.
        guiGraphics.pose().translate(0, 0, 50);
        float scale = 0.8f;
        guiGraphics.pose().scale(scale, scale, 1.0f);
        
        // Coordinates are divided by the scale so the text lands at the unscaled position: x=100
        // becomes 125, which the 0.8 scale maps back to 100.
        int scaledX = (int)(x / scale);
        int scaledY = (int)(y / scale);
        guiGraphics.drawString(font, "200 mB", scaledX, scaledY, 0xFFFF5500, false);
        
        guiGraphics.pose().popPose();
    }

    /**
     * A positive delta (mouse wheel up or the ^ button) moves toward the top of the list and a
     * negative one toward the bottom; the result is then clamped the same way render clamps it.
     */
    public void scroll(double delta) {
        if (delta > 0) scrollOffset--;
        else if (delta < 0) scrollOffset++;
        int maxVisible = 5;
        int maxScroll = Math.max(0, cachedRecipes.size() - maxVisible);
        if (scrollOffset > maxScroll) scrollOffset = maxScroll;
        if (scrollOffset < 0) scrollOffset = 0;
    }

    /**
     * Stores the value without clamping; render and scroll clamp it later.
     */
    public void setScroll(int offset) { this.scrollOffset = offset; }
    public int getScroll() { return scrollOffset; }
}
