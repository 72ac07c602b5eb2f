// Stand-in for Minecraft 1.21.1's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;
    protected int titleLabelX = 8;
    protected int titleLabelY = 6;
    protected int inventoryLabelX = 8;
    protected int inventoryLabelY = imageHeight - 94;
    public AbstractContainerScreen(T pMenu, Inventory pPlayerInventory, Component pTitle) { super(pTitle); this.menu = pMenu; }
    public T getMenu() { return menu; }
    @Override
    protected void init() { this.leftPos = (width - imageWidth) / 2; this.topPos = (height - imageHeight) / 2; }
    protected abstract void renderBg(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY);
    @Override
    public void renderBackground(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        super.renderBackground(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        renderBg(pGuiGraphics, pPartialTick, pMouseX, pMouseY);
    }

    // The background, widgets, then slot items, then the title and inventory labels.
    @Override
    public void render(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        super.render(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        for (Slot slot : menu.slots) {
            if (slot.hasItem()) {
                pGuiGraphics.renderItem(slot.getItem(), leftPos + slot.x, topPos + slot.y);
                pGuiGraphics.renderItemDecorations(font, slot.getItem(), leftPos + slot.x, topPos + slot.y);
            }
        }
        pGuiGraphics.drawString(font, title, leftPos + titleLabelX, topPos + titleLabelY, 0x404040, false);
        pGuiGraphics.drawString(font, Component.translatable("container.inventory"), leftPos + inventoryLabelX, topPos + inventoryLabelY, 0x404040, false);
    }

    // The hovered slot's item name.
    protected void renderTooltip(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
        for (Slot slot : menu.slots) {
            int x = leftPos + slot.x;
            int y = topPos + slot.y;
            // This shows the hover name for any hovered slot, even while the cursor carries an
            // item, while Minecraft shows the full tooltip lines only when nothing is carried.
            if (slot.hasItem() && pMouseX >= x && pMouseX < x + 16 && pMouseY >= y && pMouseY < y + 16) {
                pGuiGraphics.renderTooltip(font, slot.getItem().getHoverName(), pMouseX, pMouseY);
            }
        }
    }
}
