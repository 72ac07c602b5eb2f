/*
 * Registers one menu type, for the smelting table, in a deferred register under "smithingmod",
 * which register binds to the mod's event bus.
 */
package com.example.smithingmod.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "smithingmod");
    /**
     * IForgeMenuType.create takes a factory that also receives a buffer, so extra opening data can
     * reach the client-side menu.
     */
    public static final RegistryObject<MenuType<AriumSmeltingTableMenu>> ARIUM_SMELTING_TABLE_MENU =
            MENU_TYPES.register("arium_smelting_table_menu",
                    () -> IForgeMenuType.create(AriumSmeltingTableMenu::new));



    public static void register(IEventBus eventBus) {
        MENU_TYPES.register(eventBus);
    }
}
