// Stand-in for Minecraft 1.21.1: a mace; its smash attack is not rebuilt.
package net.minecraft.world.item;

public class MaceItem extends Item {
    public MaceItem(Item.Properties pProperties) { super(pProperties); }
}
