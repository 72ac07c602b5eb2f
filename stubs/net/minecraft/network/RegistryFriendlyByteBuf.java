// Stand-in for Minecraft 1.21.1: a packet buffer that knows the server's registries.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    private final RegistryAccess registryAccess;

    public RegistryFriendlyByteBuf(ByteBuf pSource, RegistryAccess pRegistryAccess) {
        super(pSource);
        this.registryAccess = pRegistryAccess;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }
}
