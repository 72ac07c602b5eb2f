/*
 * Defines a sword that adds fire effects to melee hits and a right-click ability, with most
 * numbers growing with the stack's Piercing level read through ModEnchantments.getPiercingLevel.
 * appendHoverText lists the bonuses, hurtEnemy adds burning, extra fire damage, glowing, knockback
 * and particles on each hit, and use fires an area blast around the player plus a beam that pulls
 * the nearest entity it crosses. hurtEnemy (for player attackers) and use start the same 60-tick
 * item cooldown. A melee hit therefore also blocks the right-click ability for three seconds, and
 * while that cooldown runs use only returns fail.
 */
package com.example.smithingmod.item;

import com.example.smithingmod.enchantment.ModEnchantments;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class AeriumSword extends SwordItem {
    public AeriumSword(Tier pTier, Item.Properties pProperties) {
        super(pTier, pProperties);
    }

    @Override
    public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        // The three translated lines always appear, the Piercing block below is added only for a
        // positive level, and the inherited lines come last.
        pTooltipComponents.add(Component.translatable("tooltip.smithingmod.aerium_sword.1").withStyle(ChatFormatting.GOLD));
        pTooltipComponents.add(Component.translatable("tooltip.smithingmod.aerium_sword.2").withStyle(ChatFormatting.RED));
        pTooltipComponents.add(Component.translatable("tooltip.smithingmod.aerium_sword.3").withStyle(ChatFormatting.GRAY));

        // No Level is available in a tooltip, so the level is read through the tooltip context's
        // registry access instead.
        int piercingLevel = ModEnchantments.getPiercingLevel(pContext.registries(), pStack);
        if (piercingLevel > 0) {
            pTooltipComponents.add(Component.literal(""));
            pTooltipComponents.add(Component.literal("Piercing Bonuses:").withStyle(ChatFormatting.AQUA));
            // Each bonus is the per-level rate times the level, joined as text; double rates print
            // with a decimal point, so level 2 shows " + 8.0 Fire Damage" while the int lines show
            // " + 6s".
            pTooltipComponents.add(Component.literal(" + " + (4.0 * piercingLevel) + " Fire Damage").withStyle(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.literal(" + " + (3 * piercingLevel) + "s Fire Time").withStyle(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.literal(" + " + (3 * piercingLevel) + "s Glowing Time").withStyle(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.literal(" + " + (0.4 * piercingLevel) + " Knockback").withStyle(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.literal(" + " + (0.8 * piercingLevel) + " Pull Force").withStyle(ChatFormatting.BLUE));
        }

        super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
    }

    @Override
    public boolean hurtEnemy(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // The target's level decides the server check for the particles below; fire, damage,
        // glowing and sound run whichever side calls this.
        Level level = pTarget.level();
        int piercingLevel = ModEnchantments.getPiercingLevel(level, pStack);

        // Base Fire: 6s (+2 per level) and 4 Damage (+2.5 per level)
        pTarget.setRemainingFireTicks((6 + (piercingLevel * 2)) * 20);
        // This fire-source hit comes on top of the sword's normal damage, so the hurt immunity that
        // hit left is cleared first. Level 2 gives 4 + 5 = 9.0.
        pTarget.invulnerableTime = 0;
        pTarget.hurt((pTarget.level().damageSources().onFire()), (4f + (piercingLevel * 2.5f)));

        // Glowing for visibility: 3s (+2s per level)
        pTarget.addEffect(new MobEffectInstance(MobEffects.GLOWING, 60 + (piercingLevel * 40), 0));

        // Knockback and the cooldown apply only when a player swings. The direction vector points
        // from target to attacker, which LivingEntity.knockback turns into a push away from the
        // attacker; level 1 gives strength 0.6.
        if (pAttacker instanceof Player player) {
            // Knockback increased with several levels of piercing
            pTarget.knockback(0.4 + (piercingLevel * 0.2), pAttacker.getX() - pTarget.getX(), pAttacker.getZ() - pTarget.getZ());
            // The cooldown is keyed on this item, so after every hit the right-click ability in
            // use stays blocked for 60 ticks.
            player.getCooldowns().addCooldown(this, 60);
        }

        // Advanced particles: Fire texture and large flames
        if (level instanceof ServerLevel serverLevel) {
            // Particles spawn at the middle of the target's bounding box height; level 1 sends 60
            // flame particles spread 0.5 per axis and 10 lava particles spread 0.1.
            serverLevel.sendParticles(ParticleTypes.FLAME,
                    pTarget.getX(), pTarget.getY() + (pTarget.getBbHeight() / 2.0), pTarget.getZ(),
                    40 + (piercingLevel * 20), 0.5, 0.5, 0.5, 0.05);

            serverLevel.sendParticles(ParticleTypes.LAVA,
                    pTarget.getX(), pTarget.getY() + (pTarget.getBbHeight() / 2.0), pTarget.getZ(),
                    5 + (piercingLevel * 5), 0.1, 0.1, 0.1, 0.01);
        }

        // Sword like firecharge sound effect
        level.playSound(null, pTarget.getX(), pTarget.getY(), pTarget.getZ(),
                SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 1.0F, 1.0F);

        // Particle of explosion on target
        if (level instanceof ServerLevel serverLevel) {
            // One explosion emitter plus one per level, all at the same point with no spread.
            serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER, pTarget.getX(), pTarget.getY() + pTarget.getBbHeight() / 2.0, pTarget.getZ(), 1 + piercingLevel,0.0, 0.0, 0.0, 0.0);
        }

        // The parent's hit handling runs last, after all the extra effects.
        return super.hurtEnemy(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.getItemInHand(pHand);

        // The cooldown check and the cooldown start run on both client and server, so both sides
        // agree the item is cooling down; the effects themselves run only on the server.
        if (!pPlayer.getCooldowns().isOnCooldown(this)) {
            pPlayer.getCooldowns().addCooldown(this, 60);

            if (!pLevel.isClientSide && pLevel instanceof ServerLevel serverLevel) {
                int piercingLevel = ModEnchantments.getPiercingLevel(pLevel, itemstack);
                // Level 2 gives 4.0 + 3.0 = 7.0 blocks, used both for the area box and for the
                // radius of the particle ring.
                double explosionRadius = 4.0 + (piercingLevel * 1.5);

                // 1. Area of Effect Impact
                List<LivingEntity> nearbyEntities = pLevel.getEntitiesOfClass(LivingEntity.class, pPlayer.getBoundingBox().inflate(explosionRadius));
                // The search box is the player's bounding box grown by the radius on every axis,
                // so it reaches further at its corners and also above and below; the player is
                // skipped by reference.
                for (LivingEntity nearby : nearbyEntities) {
                    if (nearby != pPlayer) {
                        // Each entity in range takes 4 + 2 per level fire damage and then burns
                        // for 40 + 20 per level ticks, so level 2 gives 8.0 damage and 80 ticks.
                        nearby.hurt(pLevel.damageSources().onFire(), 4.0f + (piercingLevel * 2.0f));
                        nearby.setRemainingFireTicks(40 + (piercingLevel * 20));

                        double dx = nearby.getX() - pPlayer.getX();
                        double dz = nearby.getZ() - pPlayer.getZ();
                        // The negated offset points from the entity toward the player, so
                        // knockback pushes it outward from the player with strength 1.0 + 0.3 per
                        // level.
                        nearby.knockback(1.0 + (piercingLevel * 0.3), -dx, -dz);
                    }
                }

                // 2. Apply Buffs
                pPlayer.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 60 + (piercingLevel * 20), 1 + (piercingLevel / 2)));
                // Fire resistance lasts 100 + 40 per level ticks at amplifier 0. The resistance
                // effect before it uses integer division, so its amplifier is 1 at levels 0 and 1
                // and 2 at levels 2 and 3.
                pPlayer.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 100 + (piercingLevel * 40), 0));

                // 3. Ring of Fire Visual (Particles on ground)
                for (int i = 0; i < 360; i += 15) {
                    // Angles step by 15 degrees, giving 24 flame points on a circle of the blast
                    // radius half a block above the player's feet. Every second point, at
                    // multiples of 30 degrees, also gets a lava particle, 12 in all.
                    double rad = Math.toRadians(i);
                    double x = pPlayer.getX() + Math.cos(rad) * explosionRadius;
                    double z = pPlayer.getZ() + Math.sin(rad) * explosionRadius;

                    serverLevel.sendParticles(ParticleTypes.FLAME, x, pPlayer.getY() + 0.5, z, 2, 0.1, 0.1, 0.1, 0.02);
                    if (i % 30 == 0) {
                        serverLevel.sendParticles(ParticleTypes.LAVA, x, pPlayer.getY() + 0.5, z, 1, 0, 0, 0, 0.0);
                    }
                }

                // 4. Explosion Effects
                serverLevel.sendParticles(ParticleTypes.EXPLOSION,
                        pPlayer.getX(), pPlayer.getY() + 1.0, pPlayer.getZ(),
                        1, 0, 0, 0, 0.0);

                pLevel.playSound(null, pPlayer.getX(), pPlayer.getY(), pPlayer.getZ(),
                        SoundEvents.GENERIC_EXPLODE.value(), SoundSource.PLAYERS, 0.8F, 1.2F);

                pLevel.playSound(null, pPlayer.getX(), pPlayer.getY(), pPlayer.getZ(),
                        SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 1.0F, 1.5F);

                // 5. Fire Beam Visual Effect (Shooting lines of fire)
                double range = 15.0;
                // The beam starts at the eye and follows the view vector for 15 blocks; reachVec
                // is its end point, used again by the clip test below.
                Vec3 eyePos = pPlayer.getEyePosition();
                Vec3 viewVec = pPlayer.getViewVector(1.0F);
                Vec3 reachVec = eyePos.add(viewVec.scale(range));

                // Visual effect of particles
                double step = 0.5;
                // Steps of 0.5 from 0 up to but not including 15 give 30 flame points. Since 0.5
                // adds up exactly in binary, d % 2 < step holds only at d = 0, 2, 4 … 14, giving 8
                // lava points.
                for (double d = 0; d < range; d += step) {
                    Vec3 pos = eyePos.add(viewVec.scale(d));
                    serverLevel.sendParticles(ParticleTypes.FLAME, pos.x, pos.y, pos.z, 3, 0.05, 0.05, 0.05, 0.01);

                    if (d % 2 < step) { // Some lava every 2 blocks
                        serverLevel.sendParticles(ParticleTypes.LAVA, pos.x, pos.y, pos.z, 1, 0, 0, 0, 0);
                    }
                }

                // 6. Ray Tracing and Pulling Entities
                // Search a slightly larger area than the look direction for better accuracy
                net.minecraft.world.phys.AABB searchBox = pPlayer.getBoundingBox().expandTowards(viewVec.scale(range)).inflate(2.0);
                // The player is excluded and only pickable living entities are kept, which is what
                // makes the cast to LivingEntity below hold.
                List<Entity> entities = pLevel.getEntities(pPlayer, searchBox, e -> e instanceof LivingEntity && e.isPickable());

                LivingEntity target = null;
                // Distances stay squared; comparing squares picks the same nearest entity without
                // taking a square root.
                double closestDist = Double.MAX_VALUE;

                for (Entity entity : entities) {
                    // Use a slightly larger box to ensure we hit the entity
                    net.minecraft.world.phys.AABB aabb = entity.getBoundingBox().inflate(entity.getPickRadius() + 0.5);
                    // clip gives the point where the eye-to-reach segment enters the enlarged box,
                    // or empty if the segment misses it.
                    Optional<Vec3> clip = aabb.clip(eyePos, reachVec);

                    if (clip.isPresent()) {
                        double dist = eyePos.distanceToSqr(clip.get());
                        if (dist < closestDist) {
                            closestDist = dist;
                            target = (LivingEntity) entity;
                        }
                    }
                }

                // With no entity on the line the ability still counts as used, because the area
                // blast, buffs, visuals and cooldown have already happened.
                if (target != null) {
                    // Fire damage on the target
                    target.hurt(pLevel.damageSources().onFire(), 6.0f + (piercingLevel * 2.0f));
                    // Level 2 gives 10.0 fire damage and 100 burning ticks.
                    target.setRemainingFireTicks(60 + (piercingLevel * 20));

                    // PULL: Calculate vector from target to player
                    Vec3 pullVec = pPlayer.position().subtract(target.position()).normalize();

                    // Pull force increased with piercing
                    double pullStrength = 1.5 + (piercingLevel * 0.5);

                    // Set velocity with a small vertical boost (+0.4) to overcome ground friction immediately
                    target.setDeltaMovement(pullVec.x * pullStrength, pullVec.y * pullStrength + 0.4, pullVec.z * pullStrength);
                    // The new velocity replaces the target's motion instead of adding to it. At
                    // level 2 pullStrength is 2.5, so a target level with the player moves 2.5 per
                    // tick toward them and 0.4 upward.
                    target.hurtMarked = true; // Force entity movement synchronization

                    // Sound and Visual Feedback
                    pLevel.playSound(null, target.getX(), target.getY(), target.getZ(), SoundEvents.BLAZE_SHOOT, SoundSource.PLAYERS, 1.0F, 0.8F);
                    serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, target.getX(), target.getY() + (target.getBbHeight() / 2.0), target.getZ(), 15, 0.3, 0.3, 0.3, 0.05);
                }
            }

            // Success is returned on both sides once the cooldown was free; fail is returned while
            // it still runs, before anything else happens.
            return InteractionResultHolder.success(itemstack);
        }

        return InteractionResultHolder.fail(itemstack);
    }
}
