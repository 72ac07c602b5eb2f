/*
 * Gives each table test a server, its overworld and the player, and places the smelting table at
 * POS during construction. open() uses the block and returns the menu the player then has open.
 * table() and saved() read the block entity and one int from its saved tag, lit() reads the LIT
 * property, and tick() advances the level.
 */
package com.example.smithingmod;

import com.example.smithingmod.block.AriumSmeltingTableBlock;
import com.example.smithingmod.block.ModBlocks;
import com.example.smithingmod.block.entity.AriumSmeltingTableBlockEntity;
import com.example.smithingmod.example.ExampleHost;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

// A fresh server with an Arium smelting table placed next to the player.
abstract class TableFixture {
    static final BlockPos POS = new BlockPos(2, 64, 0);
    final MinecraftServer server = ExampleHost.start();
    final ServerLevel level = server.overworld();
    final ServerPlayer player = (ServerPlayer) Minecraft.getInstance().player;

    TableFixture() {
        // Field initializers run before the constructor body, so level is already set here; flag 3
        // is vanilla's neighbour update plus client sync.
        level.setBlock(POS, ModBlocks.ARIUM_SMELTING_TABLE.get().defaultBlockState(), 3);
    }

    AriumSmeltingTableBlockEntity table() {
        return (AriumSmeltingTableBlockEntity) level.getBlockEntity(POS);
    }

    AbstractContainerMenu open() {
        // The hit targets the block centre from above, and the opened menu is read back from the
        // player because the call does not return it.
        level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(POS), Direction.UP, POS, false));
        return player.containerMenu;
    }

    int saved(String key) {
        return table().saveWithoutMetadata(server.registryAccess()).getInt(key);
    }

    boolean lit() {
        return level.getBlockState(POS).getValue(AriumSmeltingTableBlock.LIT);
    }

    void tick(int times) {
        for (int i = 0; i < times; i++) level.tick();
    }
}
