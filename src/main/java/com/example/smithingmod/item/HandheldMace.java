/*
 * Defines a mace whose hits spread fire damage around the struck entity and whose right-click
 * launches the wielder upward with an explosion, both scaled by the stack's Piercing level from
 * ModEnchantments. hurtEnemy does the area work only on the server, using a larger smash version
 * when the attacker has fallen more than 1.5 blocks. On every call it then sets the struck target
 * alight, deals a flat extra fire hit and, for players, starts a 60-tick cooldown. use checks the
 * same item cooldown, launches and adds effects on the server, and sets a 100-tick cooldown.
 */
package com.example.smithingmod.item;

import com.example.smithingmod.enchantment.ModEnchantments;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class HandheldMace extends MaceItem {

    public static final UUID BASE_ATTACK_DAMAGE_MACE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5C1");
    public static final UUID BASE_ATTACK_SPEED_MACE_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785AC01");

    public HandheldMace(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        // Same layout as the sword's tooltip: three translated lines, a Piercing block only for a
        // positive level, then the inherited lines.
        pTooltipComponents.add(Component.translatable("tooltip.smithingmod.handheld_mace.1").withStyle(ChatFormatting.GOLD));
        pTooltipComponents.add(Component.translatable("tooltip.smithingmod.handheld_mace.2").withStyle(ChatFormatting.RED));
        pTooltipComponents.add(Component.translatable("tooltip.smithingmod.handheld_mace.3").withStyle(ChatFormatting.GRAY));

        int piercingLevel = ModEnchantments.getPiercingLevel(pContext.registries(), pStack);
        if (piercingLevel > 0) {
            pTooltipComponents.add(Component.literal(""));
            pTooltipComponents.add(Component.literal("Piercing Bonuses:").withStyle(ChatFormatting.AQUA));
            // At level 2 these read 6.0m radius, 10.0 fire damage, 4s fire time and 16m boost
            // height.
            pTooltipComponents.add(Component.literal(" + " + (3.0 * piercingLevel) + "m Radius").withStyle(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.literal(" + " + (5.0 * piercingLevel) + " Fire Damage").withStyle(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.literal(" + " + (2 * piercingLevel) + "s Fire Time").withStyle(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.literal(" + " + (8 * piercingLevel) + "m Boost Height").withStyle(ChatFormatting.BLUE));
        }

        super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
    }

    @Override
    public boolean hurtEnemy(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // The entity search and particles need a ServerLevel, so the client skips straight to the
        // flat fire hit further down.
        if (!pAttacker.level().isClientSide && pAttacker.level() instanceof ServerLevel serverLevel) {
            int piercingLevel = ModEnchantments.getPiercingLevel(serverLevel, pStack);

            // Level 1 gives 9.0 blocks before any smash bonus.
            double radius = 7.0 + (piercingLevel * 2.0);

            BlockPos targetPos = pTarget.blockPosition();
            // The box is built from the target's block position and also reaches the 3 extra
            // blocks of a smash; the distance check below keeps to the radius in use.
            List<LivingEntity> entities = serverLevel.getEntitiesOfClass(LivingEntity.class,
                    new net.minecraft.world.phys.AABB(targetPos).inflate(radius + 3.0));

            // The attacker's fall distance at the moment of the hit decides the smash; exactly 1.5
            // blocks does not count.
            boolean isSmash = pAttacker.fallDistance > 1.5F;

            if (isSmash) {
                // The enlarged radius feeds the distance check, the damage falloff and the lava
                // spread below, not only the ring.
                radius += 3.0;

                serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER, pTarget.getX(), pTarget.getY(), pTarget.getZ(),
                        1, 0.0, 0.0, 0.0, 0.0);

                serverLevel.playSound(null, pTarget.getX(), pTarget.getY(), pTarget.getZ(),
                        SoundEvents.MACE_SMASH_GROUND, SoundSource.PLAYERS, 2.0F, 0.8F);

                // Steps of 10 degrees give 36 flames on a circle of the smash radius, just above
                // the target's feet.
                for (int i = 0; i < 360; i += 10) {
                    double xOff = Math.cos(Math.toRadians(i)) * radius;
                    double zOff = Math.sin(Math.toRadians(i)) * radius;
                    serverLevel.sendParticles(ParticleTypes.FLAME,
                            pTarget.getX() + xOff, pTarget.getY() + 0.1, pTarget.getZ() + zOff,
                            1, 0.1, 0.1, 0.1, 0.02);
                }
            }

            for (LivingEntity entity : entities) {
                // The attacker and the struck target are left out here; the target gets its own
                // fire hit after this block.
                if (entity != pAttacker && entity != pTarget) {
                    // Distance is measured between the two entities' positions, not from the block
                    // position the search box was built on.
                    double distance = entity.distanceTo(pTarget);

                    if (distance <= radius) {
                        float baseMaxFireDamage = 6.0f + (piercingLevel * 3.0f);

                        if (isSmash) {
                            baseMaxFireDamage *= 1.5f;
                        }

                        // Damage falls linearly from full at the target to zero at the radius.
                        // Level 1 without a smash has radius 9 and maximum 9, so an entity 3
                        // blocks away takes 6.0; with a smash the radius is 12 and the maximum
                        // 13.5, giving 10.125.
                        float fireDamage = (float) (baseMaxFireDamage * (1.0 - (distance / radius)));

                        // Only an entity exactly at the radius comes out at zero, and it gets
                        // neither fire nor damage.
                        if (fireDamage > 0) {
                            // Burning lasts 4 seconds plus one per level and is set before the
                            // damage is dealt.
                            entity.setRemainingFireTicks((4 + piercingLevel) * 20);
                            entity.hurt(serverLevel.damageSources().onFire(), fireDamage);

                            if (isSmash) {
                                // The direction runs from the entity to the target, so the push
                                // sends the entity away from the target.
                                entity.knockback(1.0, pTarget.getX() - entity.getX(), pTarget.getZ() - entity.getZ());
                            }
                        }
                    }
                }
            }

            // The lava spread is half the radius in use on each horizontal axis, so a smash
            // scatters it wider.
            serverLevel.sendParticles(ParticleTypes.LAVA, pTarget.getX(), pTarget.getY(), pTarget.getZ(),
                    20 + (piercingLevel * 10), radius / 2.0, 0.5, radius / 2.0, 0.05);

            // A smash has already played its own ground-impact sound, so the fire-charge sound is
            // only for ordinary hits.
            if (!isSmash) {
                serverLevel.playSound(null, pTarget.getX(), pTarget.getY(), pTarget.getZ(),
                        SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }

        // Applied on both sides and for every hit: 120 ticks and a flat 4 damage, not scaled by
        // Piercing, after clearing the hurt immunity left by the mace's own hit.
        pTarget.setRemainingFireTicks(120);
        pTarget.invulnerableTime = 0;
        pTarget.hurt(pTarget.level().damageSources().onFire(), 4.0f);

        if (pAttacker instanceof Player player) {
            // This blocks use for 60 ticks after each player hit, while hits themselves are never
            // checked against the cooldown.
            player.getCooldowns().addCooldown(this, 60);
        }

        return super.hurtEnemy(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.getItemInHand(pUsedHand);

        // While the cooldown runs nothing happens, but consume is still returned below.
        if (!pPlayer.getCooldowns().isOnCooldown(this)) {
            // The level is read on both sides, though only the server branch uses it.
            int piercingLevel = ModEnchantments.getPiercingLevel(pLevel, itemstack);

            if (!pLevel.isClientSide && pLevel instanceof ServerLevel serverLevel) {

                // 1. Enhanced Fire Rocket physics
                // Base upward velocity is 1.2, and each Piercing level adds 0.6
                double baseBoost = 1.2;
                double extraBoost = piercingLevel * 0.6;
                double finalBoost = baseBoost + extraBoost;

                // Only vertical speed is replaced and horizontal motion is kept; level 2 gives 1.2
                // + 1.2 = 2.4.
                pPlayer.setDeltaMovement(pPlayer.getDeltaMovement().x, finalBoost, pPlayer.getDeltaMovement().z);
                // Set so the server sends this new velocity to the player's client.
                pPlayer.hurtMarked = true;

                // 2. Visual Cinema Effects
                // Powerful flame explosion that grows with Piercing
                serverLevel.explode(pPlayer, pPlayer.getX(), pPlayer.getY(), pPlayer.getZ(),
                        1.5F + (piercingLevel * 0.5F), Level.ExplosionInteraction.NONE);

                // Particle burst
                serverLevel.sendParticles(ParticleTypes.FLAME,
                        pPlayer.getX(), pPlayer.getY(), pPlayer.getZ(),
                        30 + (piercingLevel * 15), 0.5, 0.5, 0.5, 0.1);

                // The explosion above uses ExplosionInteraction.NONE, so it breaks no blocks; its
                // power is 1.5 plus 0.5 per level.
                serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE,
                        pPlayer.getX(), pPlayer.getY(), pPlayer.getZ(),
                        10 + (piercingLevel * 5), 0.3, 0.3, 0.3, 0.05);

                serverLevel.sendParticles(ParticleTypes.LAVA,
                        pPlayer.getX(), pPlayer.getY(), pPlayer.getZ(),
                        5 + piercingLevel, 0.2, 0.2, 0.2, 0.05);

                // 3. High-Impact Sounds
                // pitch decreases slightly as level increases
                float pitch = 1.0F - (piercingLevel * 0.1F);

                // Level 2 plays the fire charge at pitch 0.8 and the rocket launch at pitch 1.0.
                serverLevel.playSound(null, pPlayer.getX(), pPlayer.getY(), pPlayer.getZ(),
                        SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 1.0F, pitch);

                serverLevel.playSound(null, pPlayer.getX(), pPlayer.getY(), pPlayer.getZ(),
                        SoundEvents.FIREWORK_ROCKET_LAUNCH, SoundSource.PLAYERS, 1.0F, pitch + 0.2F);
            }

            // Set outside the server branch, so client and server both record the 100-tick
            // cooldown.
            pPlayer.getCooldowns().addCooldown(this, 100);
        }

        // consume is returned whether or not the cooldown allowed the launch.
        return InteractionResultHolder.consume(itemstack);
    }
}
