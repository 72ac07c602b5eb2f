// Stand-in for Forge 52: the side the calling thread runs.
package net.minecraftforge.fml.util.thread;

import net.minecraftforge.fml.LogicalSide;

public class EffectiveSide {
    // The host runs the logical server on its one thread.
    public static LogicalSide get() { return LogicalSide.SERVER; }
}
