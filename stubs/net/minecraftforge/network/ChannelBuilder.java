// Stand-in for Forge 52's ChannelBuilder.
package net.minecraftforge.network;

import net.minecraft.resources.ResourceLocation;

public class ChannelBuilder {
    /**
     * The name, version and optional flag are all ignored here.
     */
    public static ChannelBuilder named(ResourceLocation pName) { return new ChannelBuilder(); }
    public ChannelBuilder networkProtocolVersion(int pVersion) { return this; }
    public ChannelBuilder optional() { return this; }
    public SimpleChannel simpleChannel() { return new SimpleChannel(); }
}
