/*
 * Loads the mod once per JVM, then builds a fresh server for each start() call, with one player
 * placed in its overworld and set as the client's current player and level. loadMod gets the mod's
 * classes from modClasses, constructs the @Mod class and registers the event subscribers, and only
 * then posts the registry and setup events, so deferred registers added in the constructor see
 * every RegisterEvent. start then posts RegisterCommandsEvent so each new server's dispatcher
 * receives the mod's commands. main drives that dispatcher from standard input and prints each
 * syntax error and each message a command sends back.
 */
package com.example.smithingmod.example;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Does the host's part on the stand-in in stubs/: loads the mod once, then gives each start() a
 * new server with one survival player at 0 64 0. main runs each line of standard input as a
 * command of that player.
 */
public final class ExampleHost {
    /**
     * Set after the first loadMod. start is synchronized so that concurrent callers cannot run the
     * mod constructor and the registry events twice.
     */
    private static boolean loaded;

    public static void main(String[] args) throws IOException {
        MinecraftServer server = start();
        // Read back from Minecraft after start stored it there; the cast holds because start
        // assigns a ServerPlayer.
        ServerPlayer player = (ServerPlayer) Minecraft.getInstance().player;
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Runs until readLine returns null at end of input; blank lines are skipped without
        // running anything.
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (line.isBlank()) continue;
            // Each line gets a new source, so the messages printed below are only that line's
            // output.
            CommandSourceStack source = player.createCommandSourceStack();
            try {
                server.getCommands().getDispatcher().execute(line, source);
            } catch (CommandSyntaxException e) {
                // An unparsable line prints the exception message, for example "Unknown or
                // incomplete command: bogus", and the loop goes on with the next line.
                System.out.println(e.getMessage());
            }
            source.getMessages().forEach(message -> System.out.println(message.getString()));
        }
    }

    public static synchronized MinecraftServer start() {
        if (!loaded) {
            loadMod();
            loaded = true;
        }
        // Only the mod loading is shared between calls; each call builds its own server, level and
        // player.
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(server, level);
        // This is the centre of block 0 64 0 at foot height, so commands run by this player
        // measure from 0.5, 64, 0.5.
        player.setPos(0.5, 64, 0.5);
        level.addFreshEntity(player);
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.level = level;
        minecraft.player = player;
        // The Minecraft instance outlives each server, so a screen opened under an earlier server
        // is cleared here.
        minecraft.setScreen(null);
        // Each server has its own dispatcher, so commands are registered again for every start;
        // the listeners were put on the Forge bus by loadMod.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        return server;
    }

    /**
     * Constructs the @Mod class, registers the @Mod.EventBusSubscriber classes on their buses,
     * then fires the registry events in order and both setups.
     */
    private static void loadMod() {
        // One context is shared, so the constructor and the MOD-bus subscribers use the same bus
        // that the events below are posted on.
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        try {
            List<Class<?>> classes = modClasses();
            for (Class<?> type : classes) {
                // All @Mod constructors run in a first pass, before any subscriber class is
                // registered.
                if (type.isAnnotationPresent(Mod.class)) {
                    type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
                }
            }
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
        // One RegisterEvent is posted per registry key; each deferred register fills its own
        // registry from the matching event.
        BuiltInRegistries.REGISTRY.keySet().forEach(key -> context.getModEventBus().post(new RegisterEvent(key)));
        // Common setup runs before client setup, and both run after every registry is filled, so
        // setup work can read registered items.
        context.getModEventBus().post(new FMLCommonSetupEvent());
        context.getModEventBus().post(new FMLClientSetupEvent());
    }

    /**
     * Every class of com.example.smithingmod in the classes folder, the example left out.
     */
    private static List<Class<?>> modClasses() throws ReflectiveOperationException {
        List<Class<?>> classes = new ArrayList<>();
        try {
            // The location ExampleHost was loaded from is taken as the root of the classes folder;
            // class names are derived relative to it.
            Path root = Path.of(ExampleHost.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            try (Stream<Path> files = Files.walk(root.resolve("com/example/smithingmod"))) {
                // Sorting fixes the load order. Example:
                // com/example/smithingmod/block/ModBlocks.class becomes
                // com.example.smithingmod.block.ModBlocks.
                for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                    // Both separators are replaced, so the names come out the same on Windows and
                    // Unix paths.
                    String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.').replace(".class", "");
                    if (!name.startsWith("com.example.smithingmod.example.")) {
                        // Passing false does not run static initializers, so the registers' static
                        // fields are first touched when the @Mod constructor runs.
                        classes.add(Class.forName(name, false, ExampleHost.class.getClassLoader()));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not list the mod's classes", e);
        }
        return classes;
    }
}
