// Stand-in for Minecraft 1.21.1: where an attribute modifier applies.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    ANY, MAINHAND, OFFHAND
}
