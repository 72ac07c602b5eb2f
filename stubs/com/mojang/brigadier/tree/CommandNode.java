// Stand-in for Brigadier: a node of the command tree; nodes of the same name merge.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.*;

public class CommandNode<S> {
    private final String name;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private Command<S> command;
    public CommandNode(String pName, Command<S> pCommand) { this.name = pName; this.command = pCommand; }
    public String getName() { return name; }
    public Command<S> getCommand() { return command; }
    public CommandNode<S> getChild(String pName) { return children.get(pName); }

    /**
     * Brigadier refuses a root node as a child; this stub accepts any node.
     */
    public void addChild(CommandNode<S> pNode) {
        CommandNode<S> existing = children.putIfAbsent(pNode.name, pNode);
        if (existing != null && existing != pNode) {
            if (pNode.command != null) existing.command = pNode.command;
            pNode.children.values().forEach(existing::addChild);
        }
    }
}
