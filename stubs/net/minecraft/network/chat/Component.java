// Stand-in for Minecraft 1.21.1: a text, literal or translated through the lang files.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent literal(String pText) {
        return new MutableComponent(pText, null);
    }

    static MutableComponent translatable(String pKey) {
        return new MutableComponent(null, pKey);
    }
}
