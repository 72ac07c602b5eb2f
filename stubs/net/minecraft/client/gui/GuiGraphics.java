// Stand-in for Minecraft 1.21.1: records each draw call as a line of text instead of drawing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final List<String> lines = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    public List<String> lines() { return lines; }
    public PoseStack pose() { return pose; }
    /**
     * The tint is ignored and leaves no line, whereas Minecraft tints later draws.
     */
    public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {}

    public void fill(int pMinX, int pMinY, int pMaxX, int pMaxY, int pColor) {
        lines.add(String.format("fill %d %d %d %d %08X", pMinX, pMinY, pMaxX, pMaxY, pColor));
    }

    public int drawString(Font pFont, String pText, int pX, int pY, int pColor, boolean pDropShadow) {
        lines.add(String.format("string '%s' %d %d %08X", pText, pX, pY, pColor));
        // The width is a fixed six pixels per character, whereas Minecraft measures each glyph
        // with the font.
        return pX + pText.length() * 6;
    }

    public int drawString(Font pFont, Component pText, int pX, int pY, int pColor, boolean pDropShadow) {
        return drawString(pFont, pText.getString(), pX, pY, pColor, pDropShadow);
    }

    public void renderItem(ItemStack pStack, int pX, int pY) {
        lines.add("item " + BuiltInRegistries.ITEM.getKey(pStack.getItem()) + " " + pX + " " + pY);
    }

    public void renderFakeItem(ItemStack pStack, int pX, int pY) {
        lines.add("fake item " + BuiltInRegistries.ITEM.getKey(pStack.getItem()) + " " + pX + " " + pY);
    }

    public void renderItemDecorations(Font pFont, ItemStack pStack, int pX, int pY) {
        // Only a count other than 1 is recorded; Minecraft also draws durability bars and cooldown
        // overlays.
        if (pStack.getCount() != 1) lines.add("count " + pStack.getCount() + " " + pX + " " + pY);
    }

    public void renderTooltip(Font pFont, Component pText, int pMouseX, int pMouseY) {
        lines.add("tooltip '" + pText.getString() + "' " + pMouseX + " " + pMouseY);
    }

    // Marks a texture missing from the classpath.
    public void blit(ResourceLocation pTexture, int pX, int pY, int pU, int pV, int pWidth, int pHeight) {
        String path = "assets/" + pTexture.getNamespace() + "/" + pTexture.getPath();
        boolean missing = GuiGraphics.class.getClassLoader().getResource(path) == null;
        lines.add("blit " + pTexture + " " + pX + " " + pY + " " + pU + " " + pV + " " + pWidth + " " + pHeight + (missing ? " MISSING" : ""));
    }

    public void blitSprite(ResourceLocation pSprite, int pX, int pY, int pWidth, int pHeight) {
        lines.add("sprite " + pSprite + " " + pX + " " + pY + " " + pWidth + " " + pHeight);
    }
}
