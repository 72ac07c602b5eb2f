// Stand-in for Minecraft 1.21.1's Button.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button implements Renderable {
    public boolean visible = true;
    public boolean active = true;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final Component message;
    private final OnPress onPress;

    protected Button(int pX, int pY, int pWidth, int pHeight, Component pMessage, OnPress pOnPress) {
        this.x = pX;
        this.y = pY;
        this.width = pWidth;
        this.height = pHeight;
        this.message = pMessage;
        this.onPress = pOnPress;
    }

    public static Builder builder(Component pMessage, OnPress pOnPress) { return new Builder(pMessage, pOnPress); }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public Component getMessage() { return message; }

    public boolean mouseClicked(double pMouseX, double pMouseY, int pButton) {
        // Any mouse button triggers the press and no sound plays in this stub, while Minecraft
        // accepts only the left button (0) and plays the click sound on a press.
        if (!active || !visible || pMouseX < x || pMouseY < y || pMouseX >= x + width || pMouseY >= y + height) return false;
        onPress.onPress(this);
        return true;
    }

    @Override
    public void render(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        if (visible) renderWidget(pGuiGraphics);
    }

    protected void renderWidget(GuiGraphics pGuiGraphics) {
        pGuiGraphics.fill(x, y, x + width, y + height, 0xFF555555);
        pGuiGraphics.drawString(Minecraft.getInstance().font, message, x + 4, y + 4, 0xFFFFFF, false);
    }

    public interface OnPress {
        void onPress(Button pButton);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;
        private Builder(Component pMessage, OnPress pOnPress) { this.message = pMessage; this.onPress = pOnPress; }

        public Builder bounds(int pX, int pY, int pWidth, int pHeight) {
            this.x = pX;
            this.y = pY;
            this.width = pWidth;
            this.height = pHeight;
            return this;
        }

        public Button build() { return new Button(x, y, width, height, message, onPress); }
    }
}
