package com.example.smithingmod;

import com.example.smithingmod.block.ModBlocks;
import com.example.smithingmod.block.entity.ModBlockEntities;
import com.example.smithingmod.item.ModCreativeTabs;
import com.example.smithingmod.item.ModItems;
import com.example.smithingmod.menu.ModMenuTypes;
import com.example.smithingmod.network.ModMessages;
import com.example.smithingmod.recipe.AriumJavaRecipeRegistry;
import com.example.smithingmod.recipe.ModRecipes;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("smithingmod")
public class SmithingMod {

    public SmithingMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // Every deferred register must be on the mod bus before the registry events fire.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModRecipes.register(modEventBus);
        ModCreativeTabs.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // The Java recipes read registered items, so they are built here and not during
        // construction.
        event.enqueueWork(() -> {
            ModMessages.register();
            AriumJavaRecipeRegistry.init();
        });
    }
}
