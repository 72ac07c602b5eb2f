// Stand-in for Minecraft 1.21.1's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class Commands {
    /**
     * This dispatcher starts empty, while Minecraft's Commands registers the vanilla commands.
     */
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String pName) {
        return LiteralArgumentBuilder.literal(pName);
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
}
