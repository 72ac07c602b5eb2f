/*
 * Registers /findaerium and answers it by scanning every block in a cube 65 blocks wide, centred
 * on the caller's block. It keeps the Aerium ore whose centre is closest to the caller's exact
 * position. On a hit it reports the position and the rounded distance and returns 1; with no ore
 * in range it sends a failure and returns 0.
 */
package com.example.smithingmod.command;

import com.example.smithingmod.block.ModBlocks;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

/**
 * /findaerium: the nearest Aerium ore within 32 blocks of the caller.
 */
public class FindAeriumCommand {
    private static final int RADIUS = 32;

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("findaerium").executes(context -> findNearest(context.getSource())));
    }

    private static int findNearest(CommandSourceStack source) {
        ServerLevel level = source.getLevel();
        Vec3 origin = source.getPosition();
        BlockPos center = BlockPos.containing(origin.x, origin.y, origin.z);
        BlockPos nearest = null;
        // The best distance starts at the radius, so ore in a corner of the cube, up to about 55
        // away, is still ignored.
        double nearestDistance = RADIUS;

        // Distance runs from the caller to the centre of each ore block; beyond 32 is not found.
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                    BlockPos pos = center.offset(dx, dy, dz);
                    if (level.getBlockState(pos).is(ModBlocks.AERIUM_ORE.get())) {
                        double distance = Vec3.atCenterOf(pos).distanceTo(origin);
                        // With <=, a later ore at the same distance replaces an earlier one; the
                        // scan runs x, then y, then z, each from the lowest offset.
                        if (distance <= nearestDistance) {
                            nearest = pos;
                            nearestDistance = distance;
                        }
                    }
                }
            }
        }

        if (nearest == null) {
            source.sendFailure(Component.literal("No Aerium ore within " + RADIUS + " blocks"));
            return 0;
        }
        // The values are copied into effectively final locals because sendSuccess takes a lambda.
        BlockPos found = nearest;
        // Rounded to whole blocks. Ore at 5 64 0 seen from 0.5 64 0.5 is about 5.02 away and
        // prints as 5.
        int distance = (int) Math.round(nearestDistance);
        source.sendSuccess(() -> Component.literal("Nearest Aerium ore at " + found + " (" + distance + " blocks away)"), false);
        return Command.SINGLE_SUCCESS;
    }
}
