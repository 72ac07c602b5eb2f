// Stand-in for Forge 52: posted on the mod bus once per registry, in the host's order.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;
    public RegisterEvent(ResourceKey<? extends Registry<?>> pRegistryKey) { this.registryKey = pRegistryKey; }

    // Registers the value when pKey is the registry this event is for.
    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> pKey, ResourceLocation pName, Supplier<T> pValueSupplier) {
        if (pKey.equals(registryKey)) ((Registry<T>) BuiltInRegistries.REGISTRY.get(pKey)).register(pName, pValueSupplier.get());
    }
}
