// Stand-in for Minecraft 1.21.1's ImageButton.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class ImageButton extends Button {
    protected final WidgetSprites sprites;

    public ImageButton(int pX, int pY, int pWidth, int pHeight, WidgetSprites pSprites, Button.OnPress pOnPress) {
        super(pX, pY, pWidth, pHeight, Component.literal(""), pOnPress);
        this.sprites = pSprites;
    }

    @Override
    protected void renderWidget(GuiGraphics pGuiGraphics) {
        // This always draws the enabled sprite, unlike Minecraft, which picks the sprite by active
        // and hover state.
        pGuiGraphics.blitSprite(sprites.enabled(), getX(), getY(), getWidth(), getHeight());
    }
}
