// Stand-in for Forge 52's IContainerFactory.
package net.minecraftforge.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Lacks Forge's two-argument create, which passes null data.
 */
public interface IContainerFactory<T extends AbstractContainerMenu> {
    T create(int pWindowId, Inventory pInventory, RegistryFriendlyByteBuf pData);
}
