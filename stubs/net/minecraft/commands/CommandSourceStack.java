// Stand-in for Minecraft 1.21.1: who runs a command, and where; keeps the messages it is sent.
package net.minecraft.commands;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final ServerLevel level;
    private final Vec3 position;
    private final List<Component> messages = new ArrayList<>();
    public CommandSourceStack(ServerLevel pLevel, Vec3 pPosition) { this.level = pLevel; this.position = pPosition; }
    public ServerLevel getLevel() { return level; }
    public Vec3 getPosition() { return position; }
    /**
     * pAllowLogging is ignored, while Minecraft also broadcasts logged successes to operators.
     */
    public void sendSuccess(Supplier<Component> pMessage, boolean pAllowLogging) { messages.add(pMessage.get()); }
    public void sendFailure(Component pMessage) { messages.add(pMessage); }
    public List<Component> getMessages() { return messages; }
}
