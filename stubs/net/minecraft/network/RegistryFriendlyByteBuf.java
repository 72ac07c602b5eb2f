// Stand-in for Minecraft 1.21.1's RegistryFriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    /**
     * The registry access is dropped here.
     */
    public RegistryFriendlyByteBuf(ByteBuf pSource, RegistryAccess pRegistryAccess) { super(pSource); }
}
