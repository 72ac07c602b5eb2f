/*
 * Registers AriumSmeltingTableScreen as the client screen for the Arium smelting table menu type
 * during client setup.
 */
package com.example.smithingmod.screen;

import com.example.smithingmod.menu.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "smithingmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModMenuScreens {
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main thread after the parallel setup phase.
        event.enqueueWork(() -> MenuScreens.register(ModMenuTypes.ARIUM_SMELTING_TABLE_MENU.get(), AriumSmeltingTableScreen::new));
    }
}
