// Stand-in for Minecraft 1.21.1's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public int width;
    public int height;
    protected final Component title;
    protected final List<Renderable> renderables = new ArrayList<>();
    protected Minecraft minecraft;
    protected Font font;
    protected Screen(Component pTitle) { this.title = pTitle; }

    public final void init(Minecraft pMinecraft, int pWidth, int pHeight) {
        this.minecraft = pMinecraft;
        this.font = pMinecraft.font;
        this.width = pWidth;
        this.height = pHeight;
        renderables.clear();
        init();
    }

    protected void init() {}
    protected <T extends Renderable> T addRenderableWidget(T pWidget) { renderables.add(pWidget); return pWidget; }
    public List<Renderable> children() { return renderables; }
    // The blur, once a frame (one GuiGraphics): a second one throws, as on the host.
    public void renderBackground(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        if (pGuiGraphics.lines().contains("blur")) throw new IllegalStateException("Can only blur once per frame");
        pGuiGraphics.lines().add("blur");
    }

    public void render(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        renderBackground(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        for (Renderable renderable : renderables) renderable.render(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
    }

    public boolean mouseClicked(double pMouseX, double pMouseY, int pButton) {
        for (Renderable renderable : renderables) {
            // Only Button widgets get the click here, and focus is never set, while Minecraft
            // offers the click to every child listener and focuses the one that takes it.
            if (renderable instanceof Button button && button.mouseClicked(pMouseX, pMouseY, pButton)) return true;
        }
        return false;
    }

    public boolean mouseDragged(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) { return false; }
    public boolean mouseScrolled(double pMouseX, double pMouseY, double pScrollX, double pScrollY) { return false; }
}
