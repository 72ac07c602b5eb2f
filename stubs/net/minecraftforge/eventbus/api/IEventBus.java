// Stand-in for Forge 52's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /**
     * A Class registers its static @SubscribeEvent methods, an object its instance ones, each for
     * its parameter's event type.
     */
    void register(Object pTarget);
    <T extends Event> void addListener(Consumer<T> pListener);
    boolean post(Event pEvent);
}
