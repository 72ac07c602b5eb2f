// Stand-in for Minecraft 1.21.1: a player with an inventory, cooldowns and an open menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    @Nullable
    public AbstractContainerMenu containerMenu;
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    protected Player(Level pLevel) {
        super(pLevel, 0.6F, 1.8F);
    }

    public abstract boolean isCreative();

    public Inventory getInventory() {
        return inventory;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    @Override
    public float getEyeHeight() {
        return 1.62F;
    }

    @Override
    public ItemStack getItemInHand(InteractionHand pHand) {
        return pHand == InteractionHand.MAIN_HAND ? inventory.getSelected() : super.getItemInHand(pHand);
    }

    @Override
    public void setItemInHand(InteractionHand pHand, ItemStack pStack) {
        if (pHand == InteractionHand.MAIN_HAND) inventory.setItem(inventory.selected, pStack);
        else super.setItemInHand(pHand, pStack);
    }

    @Nullable
    public ItemEntity drop(ItemStack pStack, boolean pIncludeThrowerName) {
        if (pStack.isEmpty()) return null;
        ItemEntity entity = new ItemEntity(level(), getX(), getY() + getEyeHeight() - 0.3, getZ(), pStack.copy());
        level().addFreshEntity(entity);
        return entity;
    }
}
