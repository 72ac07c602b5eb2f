// Stand-in for Forge 52's ServerLifecycleHooks.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

/**
 * handleServerAboutToStart only stores the server, whereas Forge also posts the about-to-start
 * event.
 */
public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;
    public static MinecraftServer getCurrentServer() { return currentServer; }
    public static void handleServerAboutToStart(MinecraftServer pServer) { currentServer = pServer; }
}
