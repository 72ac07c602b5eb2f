// Stand-in for Minecraft 1.21.1's ResourceKey.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/**
 * There is no toString here, so keys print as Object identities, while Minecraft prints
 * ResourceKey[registry / location].
 */
public final class ResourceKey<T> {
    private final ResourceLocation registryName;
    private final ResourceLocation location;
    private ResourceKey(ResourceLocation pRegistryName, ResourceLocation pLocation) { this.registryName = pRegistryName; this.location = pLocation; }

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> pRegistryKey, ResourceLocation pLocation) {
        return new ResourceKey<>(pRegistryKey.location, pLocation);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation pLocation) {
        return new ResourceKey<>(ResourceLocation.withDefaultNamespace("root"), pLocation);
    }

    public ResourceLocation location() { return location; }
    @Override
    public boolean equals(Object pOther) { return pOther instanceof ResourceKey<?> key && key.registryName.equals(registryName) && key.location.equals(location); }
    @Override
    public int hashCode() { return 31 * registryName.hashCode() + location.hashCode(); }
}
