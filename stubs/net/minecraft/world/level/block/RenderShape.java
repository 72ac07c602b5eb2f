// Stand-in for Minecraft 1.21.1: how a block is drawn; nothing is drawn here.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, MODEL
}
