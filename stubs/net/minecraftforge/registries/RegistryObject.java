// Stand-in for Forge 52: a registry entry looked up by name; get() fails before registration.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;

/**
 * get() looks the entry up by name on each call, whereas Forge keeps a reference that it refreshes
 * after registration.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<? extends Registry<?>> registryKey;

    RegistryObject(ResourceLocation pName, ResourceKey<? extends Registry<?>> pRegistryKey) {
        this.name = pName;
        this.registryKey = pRegistryKey;
    }

    public ResourceLocation getId() { return name; }
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object value = BuiltInRegistries.REGISTRY.get(registryKey).getValue(name);
        if (value == null) throw new NullPointerException("Registry Object not present: " + name);
        return (T) value;
    }
}
