/*
 * Registers two creative-inventory tabs, one for blocks and one for items, through a Forge
 * DeferredRegister in the smithingmod namespace. Each tab's icon and contents are given as
 * lambdas, so the block and item registry objects are resolved with get() only when the game
 * builds the tab, after those entries exist. register must be called with the mod event bus for
 * either tab to be added.
 */
package com.example.smithingmod.item;

import com.example.smithingmod.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "smithingmod");

    public static final RegistryObject<CreativeModeTab> AERIUM_METALLIC_BLOCKS_TAB = CREATIVE_MODE_TABS.register("aerium_metallic_blocks_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModBlocks.ARIUM_SMELTING_TABLE.get()))
                    .title(Component.translatable("creativetab.smithingmod.aerium_metallic_blocks_tab"))
                    .displayItems((pParameters, pOutput) -> {

                        // Entries show in the tab in the order they are accepted.
                        pOutput.accept(ModBlocks.ARIUM_SMELTING_TABLE.get());
                        pOutput.accept(ModBlocks.AERIUM_ORE.get());

                    }).build());

    public static final RegistryObject<CreativeModeTab> AERIUM_METALLIC_ITEMS_TAB = CREATIVE_MODE_TABS.register("aerium_metallic_items_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModItems.AERIUM.get()))
                    .title(Component.translatable("creativetab.smithingmod.aerium_metallic_items_tab"))
                    .displayItems((pParameters, pOutput) -> {

                        // The sword is accepted first, so it leads the items tab, while the tab
                        // icon is a separate item.
                        pOutput.accept(ModItems.AERIUM_SWORD.get());
                        pOutput.accept(ModItems.AERIUM.get());
                        pOutput.accept(ModItems.AERIUM_INGOT.get());
                        pOutput.accept(ModItems.AERIUM_SPEAR.get());
                        pOutput.accept(ModItems.AERIUM_SPEARHEAD.get());
                        pOutput.accept(ModItems.AERIUM_STICK.get());
                        pOutput.accept(ModItems.AERIUM_SWORD_BLADE.get());
                        pOutput.accept(ModItems.AERIUM_SWORD_RAW.get());
                        pOutput.accept(ModItems.AERIUM_UPGRADE_TEMPLATE.get());
                        pOutput.accept(ModItems.PIERCING.get());
                        pOutput.accept(ModItems.FIRE_MACE_CORE_RAW.get());
                        pOutput.accept(ModItems.HANDHELD_MACE.get());
                        pOutput.accept(ModItems.IRON_RAW_SHEET.get());
                        pOutput.accept(ModItems.MACE_CORE_WITH_SHEET_RAW.get());
                        pOutput.accept(ModItems.FIRE_MACE_CORE_WITH_SLAP.get());

                    }).build());

    /**
     * Only the DeferredRegister is attached here; the two RegistryObject fields resolve once the
     * bus fires registration.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
