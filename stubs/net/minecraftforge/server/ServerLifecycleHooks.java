// Stand-in for Forge 52: the running server.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class ServerLifecycleHooks {
    @Nullable
    private static MinecraftServer currentServer;
    @Nullable
    public static MinecraftServer getCurrentServer() { return currentServer; }
    public static void handleServerAboutToStart(MinecraftServer pServer) { currentServer = pServer; }
}
