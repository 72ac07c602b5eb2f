// Stand-in for Minecraft 1.21.1: a text whose style is set in place; styles are not drawn.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    MutableComponent(String pText, String pKey) { this.text = pText; this.key = pKey; }
    public MutableComponent withStyle(ChatFormatting pFormat) { return this; }
    @Override
    public String getString() { return key == null ? text : Language.getInstance().getOrDefault(key); }
    @Override
    public String toString() { return getString(); }
}
