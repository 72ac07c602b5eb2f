// Stand-in for Forge 52's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.*;

public class FMLJavaModLoadingContext {
    private final IEventBus modEventBus = new EventBus();
    public IEventBus getModEventBus() { return modEventBus; }
}
