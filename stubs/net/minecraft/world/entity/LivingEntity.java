// Stand-in for Minecraft 1.21.1: an entity with health, effects, hands and attributes.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private float health = 20.0F;
    protected float lastHurt;
    protected LivingEntity(Level pLevel, float pWidth, float pHeight) { super(pLevel, pWidth, pHeight); }
    public float getHealth() { return health; }

    // No armour. With over 10 hurt-immunity ticks left, only the part above the last hit counts.
    @Override
    public boolean hurt(DamageSource pSource, float pAmount) {
        boolean immune = invulnerableTime > 10;
        if (immune && pAmount <= lastHurt) return false;
        health = Math.max(0.0F, health - (immune ? pAmount - lastHurt : pAmount));
        if (!immune) invulnerableTime = 20;
        lastHurt = pAmount;
        return true;
    }
    /**
     * Replaces any effect of the same kind and always returns true, whereas Minecraft keeps the
     * stronger or longer one and reports whether anything changed.
     */
    public boolean addEffect(MobEffectInstance pEffect) { effects.put(pEffect.getEffect(), pEffect); return true; }
    public MobEffectInstance getEffect(Holder<MobEffect> pEffect) { return effects.get(pEffect); }

    // Pushes away from the (x, z) offset.
    public void knockback(double pStrength, double pX, double pZ) {
        if (pStrength <= 0.0) return;
        Vec3 push = new Vec3(pX, 0.0, pZ).normalize().scale(pStrength);
        Vec3 motion = getDeltaMovement();
        // Always lifts as if on the ground and ignores knockback resistance, which Minecraft
        // applies.
        setDeltaMovement(motion.x / 2.0 - push.x, Math.min(0.4, motion.y / 2.0 + pStrength), motion.z / 2.0 - push.z);
    }

    // Only players hold items here.
    public ItemStack getItemInHand(InteractionHand pHand) { return ItemStack.EMPTY; }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    // The attribute's default plus the main-hand item's ADD_VALUE modifiers for the main hand.
    public double getAttributeValue(Holder<Attribute> pAttribute) {
        double value = pAttribute.value().getDefaultValue();
        for (ItemAttributeModifiers.Entry entry : getMainHandItem().getItem().getDefaultAttributeModifiers().modifiers()) {
            if (entry.attribute() == pAttribute && entry.slot() == EquipmentSlotGroup.MAINHAND
                    && entry.modifier().operation() == AttributeModifier.Operation.ADD_VALUE) {
                value += entry.modifier().amount();
            }
        }
        return value;
    }

    @Override
    public boolean isPickable() { return true; }
}
