// Stand-in for Forge 52: what a mod's constructor gets; holds the mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.*;

public class FMLJavaModLoadingContext {
    private final IEventBus modEventBus = new EventBus();
    public IEventBus getModEventBus() { return modEventBus; }
}
