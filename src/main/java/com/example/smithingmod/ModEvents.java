/*
 * Adds commands when the dispatcher is built and runs a custom anvil upgrade. When the right anvil
 * slot holds the upgrade item, the left item gets one more level of the mod's piercing
 * enchantment, up to level 3, if that enchantment can go on it. The enchantment is looked up in
 * the registry of the current side, taken from the running server or the client level. If no
 * registry is available, the enchantment is not registered, the item cannot take it, or the level
 * cap is reached, the event is left untouched.
 */
package com.example.smithingmod;

import com.example.smithingmod.command.FindAeriumCommand;
import com.example.smithingmod.enchantment.ModEnchantments;
import com.example.smithingmod.item.ModItems;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.thread.EffectiveSide;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.minecraftforge.server.command.ConfigCommand;

/**
 * The annotation registers the static methods below as event listeners automatically, so nothing
 * has to subscribe them by hand.
 */
@Mod.EventBusSubscriber(modid = "smithingmod")
public class ModEvents {

    @SubscribeEvent
    public static void onCommandsRegister(RegisterCommandsEvent event) {
        // Both commands are added to the same dispatcher that the event supplies.
        FindAeriumCommand.register(event.getDispatcher());

        ConfigCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft(); // Item being worked on
        ItemStack right = event.getRight(); // Upgrade item

        // Check if right item is our upgrade item
        if (right.is(ModItems.PIERCING.get())) {

            // Registry lookup: client uses Minecraft.getInstance(), server uses ServerLifecycleHooks
            RegistryAccess registryAccess = null;
            // The anvil event can fire on either logical side, so the registry source has to match
            // the side running this code.
            if (EffectiveSide.get().isServer()) {
                if (ServerLifecycleHooks.getCurrentServer() != null) {
                    registryAccess = ServerLifecycleHooks.getCurrentServer().registryAccess();
                }
            } else {
                registryAccess =
                        Minecraft.getInstance().level != null
                                ? Minecraft.getInstance().level.registryAccess()
                                : null;
            }
            // Returning here sets no output, so the upgrade item produces nothing until a registry
            // exists.
            if (registryAccess == null) return;

            HolderLookup.RegistryLookup<Enchantment> enchantmentRegistry =
                    registryAccess.lookupOrThrow(Registries.ENCHANTMENT);

            Optional<Holder.Reference<Enchantment>> piercingHolderOptional =
                    enchantmentRegistry.get(ModEnchantments.PIERCING);

            // The key may be absent from the registry, and then no output is set.
            if (piercingHolderOptional.isPresent()) {
                Holder.Reference<Enchantment> piercingHolder = piercingHolderOptional.get();

                // Check if this enchantment can be applied to item
                if (!piercingHolder.value().canEnchant(left)) {
                    // An item that cannot take the enchantment gets no output.
                    return;
                }

                // Copy item to create result
                ItemStack output = left.copy();

                // Get current enchantment level
                int currentLevel = EnchantmentHelper.getItemEnchantmentLevel(piercingHolder, output);
                // A level of 0 means the item is not yet enchanted, so the first upgrade gives 1.
                // An item at level 2 goes to 3, and one at level 3 would go to 4 and is rejected
                // below.
                int nextLevel = currentLevel + 1;

                // Max level check
                final int MAX_LEVEL = 3;
                if (nextLevel > MAX_LEVEL) return;

                // Modify enchantments using Mutable
                ItemEnchantments.Mutable enchantments =
                        new ItemEnchantments.Mutable(EnchantmentHelper.getEnchantmentsForCrafting(output));
                // The set call overwrites any existing piercing level, and the item's other
                // enchantments are kept.
                enchantments.set(piercingHolder, nextLevel);
                EnchantmentHelper.setEnchantments(output, enchantments.toImmutable());

                // Set output and cost
                event.setOutput(output);
                // The cost grows with the new level: 5 for level 1, 10 for level 2, 15 for level
                // 3.
                event.setCost(5 * nextLevel);
                // Only one upgrade item is taken, even when the right slot holds a larger stack.
                event.setMaterialCost(1);     // Consume 1 upgrade item
            }
        }
    }
}
