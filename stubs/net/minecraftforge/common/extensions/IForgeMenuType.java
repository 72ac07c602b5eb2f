// Stand-in for Forge 52's IForgeMenuType.
package net.minecraftforge.common.extensions;

import net.minecraft.world.inventory.*;
import net.minecraftforge.network.IContainerFactory;

public interface IForgeMenuType {
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> pFactory) {
        return new MenuType<>(pFactory);
    }
}
