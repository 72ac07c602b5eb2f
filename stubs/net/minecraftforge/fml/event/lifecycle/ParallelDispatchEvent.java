// Stand-in for Forge 52: a setup event whose enqueued work the host runs at once.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    public CompletableFuture<Void> enqueueWork(Runnable pWork) { pWork.run(); return CompletableFuture.completedFuture(null); }
}
