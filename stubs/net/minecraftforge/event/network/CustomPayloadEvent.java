// Stand-in for Forge 52's CustomPayloadEvent.
package net.minecraftforge.event.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class CustomPayloadEvent extends Event {
    public static class Context {
        private final ServerPlayer sender;
        public Context(ServerPlayer pSender) { this.sender = pSender; }
        public ServerPlayer getSender() { return sender; }

        // The host has one thread, so the work runs at once.
        public CompletableFuture<Void> enqueueWork(Runnable pWork) {
            pWork.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean pPacketHandled) {}
    }
}
