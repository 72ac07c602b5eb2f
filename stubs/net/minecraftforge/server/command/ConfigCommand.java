// Stand-in for Forge 52: the /config command; "showfile" lists the config files in the config folder.
package net.minecraftforge.server.command;

import com.mojang.brigadier.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.commands.*;
import net.minecraft.network.chat.Component;

/**
 * showfile takes no arguments and lists the .toml names in ./config, whereas Forge's showfile
 * takes a mod and a config type and points to that one file.
 */
public class ConfigCommand {
    public static void register(CommandDispatcher<CommandSourceStack> pDispatcher) {
        pDispatcher.register(Commands.literal("config").then(Commands.literal("showfile").executes(context -> {
            List<String> files = configFiles();
            context.getSource().sendSuccess(() -> Component.literal(files.isEmpty() ? "No config files" : "Config files: " + String.join(", ", files)), false);
            return Command.SINGLE_SUCCESS;
        })));
    }

    private static List<String> configFiles() {
        Path folder = Path.of("config");
        if (!Files.isDirectory(folder)) return List.of();
        try (Stream<Path> files = Files.list(folder)) {
            return files.map(file -> file.getFileName().toString()).filter(name -> name.endsWith(".toml")).sorted().toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
