// Stand-in for Forge 52's IForgeRegistry.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

/**
 * Forge's interface declares many more methods than these two.
 */
public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();
    V getValue(ResourceLocation pKey);
}
