// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.*;

public class LiteralArgumentBuilder<S> {
    private final String literal;
    private final List<LiteralArgumentBuilder<S>> arguments = new ArrayList<>();
    private Command<S> command;
    protected LiteralArgumentBuilder(String pLiteral) { this.literal = pLiteral; }
    public static <S> LiteralArgumentBuilder<S> literal(String pName) { return new LiteralArgumentBuilder<>(pName); }
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> pArgument) { arguments.add(pArgument); return this; }
    public LiteralArgumentBuilder<S> executes(Command<S> pCommand) { this.command = pCommand; return this; }

    /**
     * No requirement or redirect is carried into the node, unlike Brigadier's builder.
     */
    public CommandNode<S> build() {
        CommandNode<S> node = new CommandNode<>(literal, command);
        for (LiteralArgumentBuilder<S> argument : arguments) node.addChild(argument.build());
        return node;
    }
}
