// Stand-in for Minecraft 1.21.1's MenuProvider.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Declares createMenu itself; Minecraft inherits it from MenuConstructor.
 */
public interface MenuProvider {
    Component getDisplayName();
    AbstractContainerMenu createMenu(int pContainerId, Inventory pPlayerInventory, Player pPlayer);
}
