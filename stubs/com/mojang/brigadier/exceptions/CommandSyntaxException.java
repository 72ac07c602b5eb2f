// Stand-in for Brigadier: input that names no command.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String pMessage) { super(pMessage); }
}
