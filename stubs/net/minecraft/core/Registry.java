// Stand-in for Minecraft 1.21.1's Registry.
package net.minecraft.core;

import net.minecraft.resources.*;
import net.minecraftforge.registries.IForgeRegistry;

import java.util.*;

public class Registry<T> implements IForgeRegistry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    public Registry(ResourceKey<Registry<T>> pKey) { this.key = pKey; }

    public void register(ResourceLocation pId, T pValue) {
        if (byId.putIfAbsent(pId, pValue) != null) throw new IllegalStateException("Duplicate registration " + pId);
        byValue.put(pValue, pId);
    }

    @Override
    public ResourceKey<Registry<T>> getRegistryKey() { return key; }
    /**
     * An unknown id gives null here, while Minecraft's defaulted registries, such as items and
     * blocks, give their default entry.
     */
    @Override
    public T getValue(ResourceLocation pId) { return byId.get(pId); }
    public Optional<T> getOptional(ResourceLocation pId) { return Optional.ofNullable(byId.get(pId)); }
    public ResourceLocation getKey(T pValue) { return byValue.get(pValue); }
}
