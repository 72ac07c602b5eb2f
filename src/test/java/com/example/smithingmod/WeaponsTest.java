/*
 * Checks the sword, mace and spear by calling their item methods directly on a fresh server with
 * the test player. withPiercing builds a stack with the mod's Piercing enchantment at a given
 * level, taken from the server's enchantment registry. zombie spawns a target at height 64, and
 * use puts a stack in the selected hotbar slot before calling the item's use. coolsDownFor ticks
 * the level to check that a cooldown lasts exactly as long as given. The parameterized cases
 * compare Piercing 0 with Piercing 2.
 */
package com.example.smithingmod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.smithingmod.block.ModBlocks;
import com.example.smithingmod.enchantment.ModEnchantments;
import com.example.smithingmod.example.ExampleHost;
import com.example.smithingmod.item.AeriumSpear;
import com.example.smithingmod.item.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class WeaponsTest {
    final MinecraftServer server = ExampleHost.start();
    final ServerLevel level = server.overworld();
    final ServerPlayer player = (ServerPlayer) Minecraft.getInstance().player;

    static ItemStack withPiercing(MinecraftServer server, Item item, int piercing) {
        ItemStack stack = new ItemStack(item);
        // A mutable copy of the empty set receives the one enchantment, and its immutable form
        // then replaces the stack's enchantments.
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        // lookupOrThrow and orElseThrow fail the test at once if the enchantment is missing from
        // the server's registry.
        enchantments.set(server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(ModEnchantments.PIERCING).orElseThrow(), piercing);
        EnchantmentHelper.setEnchantments(stack, enchantments.toImmutable());
        return stack;
    }

    Zombie zombie(double x, double z) {
        Zombie zombie = new Zombie(level);
        zombie.setPos(x, 64, z);
        level.addFreshEntity(zombie);
        return zombie;
    }

    // True while the item cools down for exactly the given ticks.
    boolean coolsDownFor(Item item, int ticks) {
        // For 60 ticks, the item must still be cooling after 59 ticks and free after the 60th, so
        // a cooldown of 59 or 61 ticks fails.
        for (int i = 1; i < ticks; i++) level.tick();
        boolean cooling = player.getCooldowns().isOnCooldown(item);
        level.tick();
        return cooling && !player.getCooldowns().isOnCooldown(item);
    }

    InteractionResult use(ItemStack stack) {
        // The item's use is given MAIN_HAND, which is the selected hotbar slot, so the stack must
        // be there before the call.
        player.getInventory().setItem(player.getInventory().selected, stack);
        return stack.getItem().use(level, player, InteractionHand.MAIN_HAND).getResult();
    }

    @ParameterizedTest
    @CsvSource({"0, 120, 10, 60", "2, 200, 5, 140"})
    void swordHitBurnsGlowsPushesAwayAndCoolsDown(int piercing, int fireTicks, float health, int glowTicks) {
        ItemStack sword = withPiercing(server, ModItems.AERIUM_SWORD.get(), piercing);
        Zombie target = zombie(0.5, 2.5);
        // The weapon's own hit comes first and leaves the target hurt-immune.
        target.hurt(level.damageSources().onFire(), 6);
        sword.getItem().hurtEnemy(sword, target, player);
        // Comparing the two rows, two Piercing levels add 80 fire ticks (120 to 200) and 80 glow
        // ticks (60 to 140) and take 5 more health (10 to 5).
        assertEquals(fireTicks, target.getRemainingFireTicks());
        assertEquals(health, target.getHealth());
        assertEquals(glowTicks, target.getEffect(MobEffects.GLOWING).getDuration());
        assertTrue(target.getDeltaMovement().z > 0);
        // This hit's cooldown must last exactly 60 ticks.
        assertTrue(coolsDownFor(sword.getItem(), 60));
    }

    @ParameterizedTest
    @CsvSource({"0, 16, 14", "2, 12, 10"})
    void swordUseBurnsTheBurstAndPullsTheTargetOnTheLookRay(int piercing, float burstHealth, float rayHealth) {
        // near stands 2.5 along x, inside the burst; ahead stands 10.5 along z and is reached by
        // the look ray, which moves it toward -z while near is thrown along +x.
        Zombie near = zombie(2.5, 0.5);
        Zombie ahead = zombie(0.5, 10.5);
        assertEquals(InteractionResult.SUCCESS, use(withPiercing(server, ModItems.AERIUM_SWORD.get(), piercing)));
        // Health falls from 20 to 16 and 14 at Piercing 0 and to 12 and 10 at Piercing 2, so two
        // levels add 4 damage to both the burst and the ray.
        assertEquals(burstHealth, near.getHealth());
        assertTrue(near.getRemainingFireTicks() > 0 && near.getDeltaMovement().x > 0);
        assertEquals(rayHealth, ahead.getHealth());
        assertTrue(ahead.getRemainingFireTicks() > 0 && ahead.getDeltaMovement().z < 0);
        assertNotNull(player.getEffect(MobEffects.DAMAGE_RESISTANCE));
        assertNotNull(player.getEffect(MobEffects.FIRE_RESISTANCE));
    }

    @Test
    void swordRefusesUseWhileCoolingAndShowsPiercingOnlyWithRegistries() {
        ItemStack sword = withPiercing(server, ModItems.AERIUM_SWORD.get(), 2);
        assertEquals(InteractionResult.SUCCESS, use(sword));
        // The first use started the cooldown, so an immediate second use fails.
        assertEquals(InteractionResult.FAIL, use(sword));

        List<Component> lines = new ArrayList<>();
        // A new stack without the enchantment gives three lines, the same count the enchanted
        // stack gives with TooltipContext.EMPTY, which has no registries.
        sword.getItem().appendHoverText(new ItemStack(sword.getItem()), Item.TooltipContext.of(level), lines, TooltipFlag.NORMAL);
        assertEquals("Hits set the target on fire and make it glow", lines.get(0).getString());
        assertEquals(3, lines.size());
        lines.clear();
        sword.getItem().appendHoverText(sword, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        assertEquals(3, lines.size());
        // lines still holds the three lines from the EMPTY call, so a total of 13 means this call
        // added 10.
        sword.getItem().appendHoverText(sword, Item.TooltipContext.of(level), lines, TooltipFlag.NORMAL);
        assertEquals(13, lines.size());
        assertEquals(" + 8.0 Fire Damage", lines.get(8).getString());
    }

    @Test
    void maceHitSplashesFireWithFalloffAndFartherWhenFalling() {
        ItemStack mace = new ItemStack(ModItems.HANDHELD_MACE.get());
        // Measured along x from the target at 0.5, near is 3.5 away, atRadius 7.0 and far 7.5; on
        // the ground only near is hit, losing 3 health and getting 80 fire ticks against the
        // target's 120.
        Zombie target = zombie(0.5, 5.5);
        Zombie near = zombie(4.0, 5.5);
        Zombie atRadius = zombie(7.5, 5.5);
        Zombie far = zombie(8.0, 5.5);
        target.hurt(level.damageSources().onFire(), 6);
        mace.getItem().hurtEnemy(mace, target, player);
        assertEquals(120, target.getRemainingFireTicks());
        assertEquals(10, target.getHealth());
        assertEquals(17, near.getHealth());
        assertEquals(80, near.getRemainingFireTicks());
        assertEquals(0, near.getDeltaMovement().x);
        assertEquals(20, atRadius.getHealth());
        assertEquals(0, atRadius.getRemainingFireTicks());
        assertEquals(20, far.getHealth());
        assertTrue(coolsDownFor(mace.getItem(), 60));

        // After a fall of 2 the splash reaches far at 7.5 and hits near harder, by 5.85, with
        // knockback along +x; the cooldown from the first hit has already run out above.
        player.fallDistance = 2;
        mace.getItem().hurtEnemy(mace, target, player);
        assertEquals(17 - 5.85f, near.getHealth(), 1e-4);
        assertTrue(near.getDeltaMovement().x > 0);
        assertTrue(far.getHealth() < 20);
    }

    @ParameterizedTest
    @CsvSource({"0, 1.2", "2, 2.4"})
    void maceUseLaunchesUpwardBreaksNoBlockAndCoolsDown(int piercing, double upward) {
        BlockPos beside = new BlockPos(1, 64, 0);
        level.setBlock(beside, ModBlocks.AERIUM_ORE.get().defaultBlockState(), 3);
        ItemStack mace = withPiercing(server, ModItems.HANDHELD_MACE.get(), piercing);
        // Upward speed doubles from 1.2 at Piercing 0 to 2.4 at Piercing 2, the ore block beside
        // the player must survive, and this cooldown is 100 ticks against 60 for hits.
        assertEquals(InteractionResult.CONSUME, use(mace));
        assertEquals(upward, player.getDeltaMovement().y, 1e-9);
        assertTrue(level.getBlockState(beside).is(ModBlocks.AERIUM_ORE.get()));
        assertTrue(coolsDownFor(mace.getItem(), 100));
    }

    @Test
    void spearAddsReachDamageAndSpeedInTheMainHand() {
        ItemStack spear = new ItemStack(ModItems.AERIUM_SPEAR.get());
        // The modifiers count only while the spear is in the selected slot, the main hand; 4.0 -
        // 3.2 leaves 0.8 attack speed from the player's base of 4.0.
        player.getInventory().setItem(player.getInventory().selected, spear);
        assertEquals(7.0, player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE));
        assertEquals(8.5, player.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE));
        assertEquals(2.0 + 8.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertEquals(4.0 - 3.2, player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
        assertEquals(500, spear.getMaxDamage());
        assertTrue(spear.getItem().isFireResistant());
        assertInstanceOf(AeriumSpear.class, spear.getItem());
    }
}
