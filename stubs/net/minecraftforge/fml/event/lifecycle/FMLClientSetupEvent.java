// Stand-in for Forge 52's FMLClientSetupEvent.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
