// Stand-in for Forge 52: entries registered when the host fires their registry's event.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> pRegistryKey, String pModid) {
        this.registryKey = pRegistryKey;
        this.modid = pModid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> pRegistry, String pModid) {
        return new DeferredRegister<>(pRegistry.getRegistryKey(), pModid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> pKey, String pModid) {
        return new DeferredRegister<>(pKey, pModid);
    }

    /**
     * Unlike Forge's DeferredRegister, this stub does not throw when a name is registered twice or
     * when register is called after the RegisterEvent has fired.
     */
    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String pName, Supplier<? extends I> pSupplier) {
        RegistryObject<I> object = new RegistryObject<>(ResourceLocation.fromNamespaceAndPath(modid, pName), registryKey);
        entries.put((RegistryObject<T>) object, pSupplier);
        return object;
    }

    public void register(IEventBus pBus) { pBus.addListener(this::onRegister); }

    private void onRegister(RegisterEvent pEvent) {
        entries.forEach((object, supplier) -> pEvent.register(registryKey, object.getId(), supplier::get));
    }

    public Collection<RegistryObject<T>> getEntries() { return entries.keySet(); }
}
