// Stand-in for Brigadier: what a running command sees.
package com.mojang.brigadier.context;

public class CommandContext<S> {
    private final S source;
    public CommandContext(S pSource) { this.source = pSource; }
    public S getSource() { return source; }
}
