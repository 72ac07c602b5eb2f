// Stand-in for Minecraft 1.21.1's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public AbstractContainerMenu containerMenu;
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    protected Player(Level pLevel) { super(pLevel, 0.6F, 1.8F); }
    public abstract boolean isCreative();
    public Inventory getInventory() { return inventory; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    @Override
    public float getEyeHeight() { return 1.62F; }
    @Override
    public ItemStack getItemInHand(InteractionHand pHand) {
        return pHand == InteractionHand.MAIN_HAND ? inventory.getSelected() : super.getItemInHand(pHand);
    }
    public ItemEntity drop(ItemStack pStack, boolean pIncludeThrowerName) {
        if (pStack.isEmpty()) return null;
        // No throw motion or pickup delay here, unlike Minecraft.
        ItemEntity entity = new ItemEntity(level(), getX(), getY() + getEyeHeight() - 0.3, getZ(), pStack.copy());
        level().addFreshEntity(entity);
        return entity;
    }
}
