/*
 * Client screen for the Arium smelting table that switches between the normal container view and a
 * recipe list drawn by AriumRecipeOverlay. The showRecipes flag decides which view renders, which
 * buttons are visible and where mouse input goes. In recipe mode, clicks, drags and scrolls are
 * all captured so the slots underneath cannot be used. The background draws the progress bar, the
 * lava tank and a low-lava warning from values read off the menu, and hover tooltips report the
 * same values as text.
 */
package com.example.smithingmod.screen;

import com.example.smithingmod.menu.AriumSmeltingTableMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class AriumSmeltingTableScreen extends AbstractContainerScreen<AriumSmeltingTableMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("smithingmod", "textures/gui/smithing.png");
    private boolean showRecipes = false;
    private final AriumRecipeOverlay recipeOverlay;
    private Button recipeButton;
    private Button closeButton;
    private Button scrollUpButton;
    private Button scrollDownButton;

    public AriumSmeltingTableScreen(AriumSmeltingTableMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.recipeOverlay = new AriumRecipeOverlay(this);
    }

    /**
     * Exposed so the overlay can centre itself on the same image rectangle.
     */
    public int getImageWidth() { return this.imageWidth; }
    public int getImageHeight() { return this.imageHeight; }

    private static final WidgetSprites RECIPE_BUTTON_SPRITES = new WidgetSprites(
        ResourceLocation.withDefaultNamespace("recipe_book/button"),
        ResourceLocation.withDefaultNamespace("recipe_book/button_highlighted"));

    @Override
    protected void init() { 
        super.init(); 
        // Places the player inventory label 94 px above the bottom of the image.
        this.inventoryLabelY = this.imageHeight - 94; 
        this.titleLabelY = 6; 
        
        // GUI origin; the widget bounds below are offsets from it and are recomputed each time
        // init runs.
        int gx = (this.width - this.imageWidth) / 2;
        int gy = (this.height - this.imageHeight) / 2;
        
        // Pulsante per aprire le ricette (libro ricette)
        this.recipeButton = this.addRenderableWidget(
            new ImageButton(gx + 152, gy + 26, 20, 18, RECIPE_BUTTON_SPRITES, btn -> toggleRecipes())
        );

        // Pulsante per chiudere (X) - nascosto di default
        this.closeButton = this.addRenderableWidget(
            Button.builder(Component.literal("X"), btn -> toggleRecipes())
                .bounds(gx + this.imageWidth - 22, gy + 6, 16, 16).build()
        );

        // Pulsanti per scorrere le ricette - nascosti di default
        this.scrollUpButton = this.addRenderableWidget(
            Button.builder(Component.literal("^"), btn -> recipeOverlay.scroll(1))
                .bounds(gx + this.imageWidth + 2, gy + 26, 16, 16).build()
        );
        this.scrollDownButton = this.addRenderableWidget(
            Button.builder(Component.literal("v"), btn -> recipeOverlay.scroll(-1))
                .bounds(gx + this.imageWidth + 2, gy + 66, 16, 16).build()
        );

        // init builds new buttons each time it runs while showRecipes keeps its value, so the
        // current mode is applied to them here.
        updateButtonVisibility();
    }

    private void toggleRecipes() {
        showRecipes = !showRecipes;
        updateButtonVisibility();
    }

    /**
     * The book button is always in the opposite state to the three recipe-mode buttons. The null
     * checks cover a call made before init has created the buttons.
     */
    private void updateButtonVisibility() {
        if (recipeButton != null) recipeButton.visible = !showRecipes;
        if (closeButton != null) closeButton.visible = showRecipes;
        if (scrollUpButton != null) scrollUpButton.visible = showRecipes;
        if (scrollDownButton != null) scrollDownButton.visible = showRecipes;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;
        
        // Sfondo GUI principale
        guiGraphics.blit(TEXTURE, x, y, 0, 0, this.imageWidth, this.imageHeight);

        // Progress Arrow / Bar
        if (this.menu.isCrafting()) {
            // Width in pixels of the filled part; the dark background fill assumes a full bar of
            // 24.
            int prog = this.menu.getScaledProgress();
            if (prog > 0) {
                // Barra di avanzamento dinamica
                // Coordinate: x + 65, y + 46, larghezza massima 24, altezza 16
                
                // Sfondo della barra (vuoto) - un colore molto scuro semi-trasparente
                guiGraphics.fill(x + 65, y + 46, x + 65 + 24, y + 46 + 16, 0x44000000);
                
                // Barra piena con colore solido (che cambia leggermente col progresso)
                // DISEGNO CON CANALE ALPHA PIENO (0xFF)
                for (int i = 0; i < prog; i++) {
                    // Each column's colour depends on its position: at i=12 the ratio is 0.5,
                    // giving green 170 and blue 42, while red stays 255.
                    float ratio = i / 24.0f;
                    int r = (int)(255 * (1.0f - ratio + ratio * 1.0f));
                    int g = (int)(85 * (1.0f - ratio) + 255 * ratio);
                    int b = (int)(0 * (1.0f - ratio) + 85 * ratio);
                    int color = (0xFF << 24) | (r << 16) | (g << 8) | b; // Alpha forzato a 0xFF
                    guiGraphics.fill(x + 65 + i, y + 46, x + 65 + i + 1, y + 46 + 16, color);
                }
                
                // Bordo luminoso solo sul bordo del riempimento (ultimo pixel)
                if (prog < 24) {
                    // A 2 px wide highlight straddling the fill edge, one pixel taller above and
                    // below the bar; with prog 10 it covers columns x+74 and x+75. A full bar gets
                    // no highlight.
                    guiGraphics.fill(x + 65 + prog - 1, y + 45, x + 65 + prog + 1, y + 46 + 17, 0xAAFFFFFF);
                }
            }
        } else {
            // Notifica visiva se c'è l'input ma non c'è la lava
            if (this.menu.getLavaAmount() < 200 
                && !this.menu.blockEntity.getItemStackHandler().getStackInSlot(0).isEmpty()) {
                // Punto esclamativo rosso accanto alla barra
                guiGraphics.drawString(this.font, "!", x + 148, y + 48, 0xFFFF0000, true);
            }
        }

        // Lava Tank
        int tx = x + 136; int ty = y + 20; int tw = 10; int th = 44;
        guiGraphics.fill(tx, ty, tx + tw, ty + th, 0xFF333333);
        // Scales the stored amount to the 44 px tank, multiplying before the integer divide: 1000
        // of 4000 mB gives 11 px. A max of 0 gives an empty tank instead of a division by zero.
        int lavaHeight = (this.menu.getMaxLava() > 0) ? (this.menu.getLavaAmount() * th / this.menu.getMaxLava()) : 0;
        if (lavaHeight > 0) guiGraphics.fill(tx, ty + th - lavaHeight, tx + tw, ty + th, 0xFFFF5500);

        // Fantasma secchio di lava (solo se non in modalità ricette)
        if (!showRecipes && this.menu.getSlot(AriumSmeltingTableMenu.LAVA_SLOT).getItem().isEmpty()) {
            // The colour is reset afterwards so later drawing is not left at 40% alpha.
            guiGraphics.setColor(1.0f, 1.0f, 1.0f, 0.4f);
            guiGraphics.renderFakeItem(new ItemStack(Items.LAVA_BUCKET), x + 152, y + 48);
            guiGraphics.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // Normal mode uses the full container render, then the vanilla slot tooltips, then the
        // lava and progress tooltips.
        if (!showRecipes) {
            super.render(guiGraphics, mouseX, mouseY, delta);
            this.renderTooltip(guiGraphics, mouseX, mouseY);
            renderCustomTooltips(guiGraphics, mouseX, mouseY);
        } else {
            // super.render draws the background itself, so it is drawn here only in recipe mode.
            this.renderBackground(guiGraphics, mouseX, mouseY, delta);
            // Without super.render, the slots, items and labels are not drawn in recipe mode.
            recipeOverlay.render(guiGraphics, mouseX, mouseY);
            
            // Renderizza i widget sopra l'overlay delle ricette
            for (var widget : this.renderables) {
                // Widgets are drawn after the overlay so the close and scroll buttons sit on top
                // of it; hidden widgets draw nothing.
                widget.render(guiGraphics, mouseX, mouseY, delta);
            }
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // In recipe mode the overlay handles the click first, then the three visible buttons; the
        // book button is hidden and is not checked.
        if (showRecipes) {
            // Se siamo in modalità ricette, gestiamo il click sulle ricette
            if (recipeOverlay.mouseClicked(mouseX, mouseY, button)) return true;
            // Consumiamo il click per evitare che "passi attraverso" ai widget dell'esterno
            if (closeButton != null && closeButton.mouseClicked(mouseX, mouseY, button)) return true;
            if (scrollUpButton != null && scrollUpButton.mouseClicked(mouseX, mouseY, button)) return true;
            if (scrollDownButton != null && scrollDownButton.mouseClicked(mouseX, mouseY, button)) return true;
            // Returns true even when nothing was hit, so the click never reaches the slots.
            return true; 
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Blocks drag handling, such as spreading items across slots, while the list is shown.
        if (showRecipes) return true;
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (showRecipes) {
            // Only vertical wheel movement scrolls the list; a positive scrollY moves up.
            recipeOverlay.scroll(scrollY);
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    private void renderCustomTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // These areas match the tank and bar drawn in renderBg, given as offsets from the GUI
        // origin.
        if (this.isHovering(136, 20, 10, 44, mouseX, mouseY)) guiGraphics.renderTooltip(this.font, Component.literal("Lava: " + this.menu.getLavaAmount() + " / " + this.menu.getMaxLava() + " mB"), mouseX, mouseY);
        if (this.isHovering(65, 46, 24, 16, mouseX, mouseY)) {
            // Float division gives the percentage: progress 30 of 120 shows 25%.
            int progText = (int)(((float)this.menu.getProgress() / this.menu.getMaxProgress()) * 100);
            guiGraphics.renderTooltip(this.font, Component.literal("Progress: " + progText + "%"), mouseX, mouseY);
        }
    }

    /**
     * Takes offsets relative to the GUI top-left and tests a half-open rectangle, so the right and
     * bottom edges count as outside.
     */
    private boolean isHovering(int x, int y, int width, int height, int mouseX, int mouseY) {
        int guiX = (this.width - this.imageWidth) / 2;
        int guiY = (this.height - this.imageHeight) / 2;
        return mouseX >= guiX + x && mouseX < guiX + x + width && mouseY >= guiY + y && mouseY < guiY + y + height;
    }
}
