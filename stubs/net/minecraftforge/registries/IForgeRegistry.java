// Stand-in for Forge 52: a registry as Forge exposes it.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

import org.jetbrains.annotations.Nullable;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();
    @Nullable
    V getValue(ResourceLocation pKey);
}
