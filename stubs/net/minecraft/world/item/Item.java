// Stand-in for Minecraft 1.21.1's Item.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    public static final ResourceLocation BASE_ATTACK_DAMAGE_ID = ResourceLocation.withDefaultNamespace("base_attack_damage");
    public static final ResourceLocation BASE_ATTACK_SPEED_ID = ResourceLocation.withDefaultNamespace("base_attack_speed");
    final int maxStackSize;
    final int maxDamage;
    private final boolean fireResistant;
    private final ItemAttributeModifiers attributeModifiers;

    public Item(Properties pProperties) {
        // An item with durability stacks to 1.
        this.maxStackSize = pProperties.maxDamage > 0 ? 1 : pProperties.maxStackSize;
        this.maxDamage = pProperties.maxDamage;
        this.fireResistant = pProperties.fireResistant;
        this.attributeModifiers = pProperties.attributeModifiers;
    }

    @Override
    public Item asItem() { return this; }
    public boolean isFireResistant() { return fireResistant; }
    public ItemAttributeModifiers getDefaultAttributeModifiers() { return attributeModifiers; }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
    }

    public boolean hurtEnemy(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) { return false; }

    /**
     * Always passes; Minecraft's Item.use starts eating when the item has food properties.
     */
    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pHand) {
        return InteractionResultHolder.pass(pPlayer.getItemInHand(pHand));
    }

    public interface TooltipContext {
        TooltipContext EMPTY = () -> null;
        HolderLookup.Provider registries();

        static TooltipContext of(Level pLevel) {
            return pLevel == null ? EMPTY : pLevel::registryAccess;
        }
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private boolean fireResistant;
        private ItemAttributeModifiers attributeModifiers = ItemAttributeModifiers.EMPTY;
        public Properties stacksTo(int pMaxStackSize) { this.maxStackSize = pMaxStackSize; return this; }
        public Properties durability(int pMaxDamage) { this.maxDamage = pMaxDamage; return this; }
        public Properties fireResistant() { this.fireResistant = true; return this; }

        public Properties attributes(ItemAttributeModifiers pAttributeModifiers) {
            this.attributeModifiers = pAttributeModifiers;
            return this;
        }
    }
}
