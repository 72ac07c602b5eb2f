// Stand-in for Minecraft 1.21.1's RegistryAccess.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.*;

public class RegistryAccess implements HolderLookup.Provider {
    private final Map<ResourceKey<?>, HolderLookup.RegistryLookup<?>> lookups;
    public RegistryAccess(Map<ResourceKey<?>, HolderLookup.RegistryLookup<?>> pLookups) { this.lookups = pLookups; }
    @Override
    @SuppressWarnings("unchecked")
    public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> pRegistryKey) {
        return Optional.ofNullable((HolderLookup.RegistryLookup<T>) lookups.get(pRegistryKey));
    }
}
