// Stand-in for Minecraft 1.21.1's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level pLevel, double pX, double pY, double pZ, ItemStack pItem) {
        super(pLevel, 0.25F, 0.25F);
        // No random initial motion here, unlike Minecraft.
        setPos(pX, pY, pZ);
        this.item = pItem;
    }

    public ItemStack getItem() { return item; }
}
