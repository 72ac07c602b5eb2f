/*
 * Tests the host's command paths. /findaerium runs through the dispatcher with the host player's
 * source. The console loop in ExampleHost.main runs with standard input and output swapped for
 * byte streams.
 */
package com.example.smithingmod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.smithingmod.block.ModBlocks;
import com.example.smithingmod.example.ExampleHost;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class CommandsTest {
    @Test
    void findAeriumNamesTheNearerOreAndFailsWithNoneInRange() throws CommandSyntaxException {
        MinecraftServer server = ExampleHost.start();
        // x 33 lies outside the scanned cube, whose x runs from -32 to 32 around block 0 64 0, so
        // the first run finds nothing.
        server.overworld().setBlock(new BlockPos(33, 64, 0), ModBlocks.AERIUM_ORE.get().defaultBlockState(), 3);
        CommandSourceStack source = ((ServerPlayer) Minecraft.getInstance().player).createCommandSourceStack();
        assertEquals(0, server.getCommands().getDispatcher().execute("findaerium", source));
        assertEquals("No Aerium ore within 32 blocks", source.getMessages().get(0).getString());

        // Ore at 0 60 10 is about 10.6 from the player and ore at 5 64 0 about 5.0, so the second
        // one is reported.
        server.overworld().setBlock(new BlockPos(0, 60, 10), ModBlocks.AERIUM_ORE.get().defaultBlockState(), 3);
        server.overworld().setBlock(new BlockPos(5, 64, 0), ModBlocks.AERIUM_ORE.get().defaultBlockState(), 3);
        assertEquals(1, server.getCommands().getDispatcher().execute("findaerium", source));
        // Messages pile up on the one source, so the second run's text is at index 1.
        assertEquals("Nearest Aerium ore at 5, 64, 0 (5 blocks away)", source.getMessages().get(1).getString());
    }

    @Test
    void consoleAnswersConfigShowfileAndGoesOnAfterUnknownInput() throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // Two lines: an unknown command, then config showfile; each one prints a single line.
            System.setIn(new ByteArrayInputStream("bogus\nconfig showfile\n".getBytes()));
            System.setOut(new PrintStream(printed, true));
            ExampleHost.main(new String[0]);
        } finally {
            // Restored in finally so that a failing run does not leave later tests on the byte
            // streams.
            System.setIn(in);
            System.setOut(out);
        }
        // %n produces the platform line separator, which is what println writes.
        assertEquals(String.format("Unknown or incomplete command: bogus%nNo config files%n"), printed.toString());
    }
}
