// Stand-in for Minecraft 1.21.1's MenuScreens.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> pType, ScreenConstructor<M, U> pFactory) {
        // A second registration for a type silently replaces the first here, while Minecraft
        // throws IllegalStateException.
        SCREENS.put(pType, pFactory);
    }
    public static ScreenConstructor<?, ?> getConstructor(MenuType<?> pType) { return SCREENS.get(pType); }

    // The screen bound to the menu's type, or null when none is.
    @SuppressWarnings("unchecked")
    public static <M extends AbstractContainerMenu> Screen create(M pMenu, Inventory pInventory, Component pTitle) {
        ScreenConstructor<M, ?> constructor = (ScreenConstructor<M, ?>) SCREENS.get(pMenu.getType());
        return constructor == null ? null : constructor.create(pMenu, pInventory, pTitle);
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T pMenu, Inventory pInventory, Component pTitle);
    }
}
