// Stand-in for Brigadier: a tree of literal commands run from space-separated input.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> pCommand) {
        CommandNode<S> node = pCommand.build();
        root.addChild(node);
        // Returns the node stored under that name, which after a merge is the earlier node;
        // Brigadier returns the node just built.
        return root.getChild(node.getName());
    }

    public CommandNode<S> getRoot() { return root; }

    public int execute(String pInput, S pSource) throws CommandSyntaxException {
        CommandNode<S> node = root;
        for (String word : pInput.trim().split(" +")) {
            node = node.getChild(word);
            if (node == null) break;
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + pInput);
        }
        return node.getCommand().run(new CommandContext<>(pSource));
    }
}
