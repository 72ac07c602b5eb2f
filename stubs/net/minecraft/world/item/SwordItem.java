// Stand-in for Minecraft 1.21.1: a sword; its damage and speed come from the properties' modifiers.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public SwordItem(Tier pTier, Item.Properties pProperties) { super(pProperties); }
}
