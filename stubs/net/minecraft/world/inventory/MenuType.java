// Stand-in for Minecraft 1.21.1's MenuType.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    private final IContainerFactory<T> factory;
    /**
     * Takes only the Forge factory; Minecraft also takes feature flags.
     */
    public MenuType(IContainerFactory<T> pFactory) { this.factory = pFactory; }

    public T create(int pContainerId, Inventory pInventory, RegistryFriendlyByteBuf pExtraData) {
        return factory.create(pContainerId, pInventory, pExtraData);
    }
}
