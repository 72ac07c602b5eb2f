// Stand-in for Minecraft 1.21.1 with Forge 52: the player; the same object plays the client side.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private GameType gameMode = GameType.SURVIVAL;
    private int containerCounter;
    public ServerPlayer(MinecraftServer pServer, ServerLevel pLevel) { super(pLevel); this.server = pServer; }
    @Override
    public boolean isCreative() { return gameMode == GameType.CREATIVE; }

    public boolean setGameMode(GameType pGameMode) {
        boolean changed = gameMode != pGameMode;
        this.gameMode = pGameMode;
        return changed;
    }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack((ServerLevel) level(), position()); }

    /**
     * Creates the server menu, writes pPos to the buffer the client menu is built from, links
     * the two and shows the screen bound to the menu type.
     */
    public OptionalInt openMenu(MenuProvider pMenu, BlockPos pPos) {
        if (pMenu == null) return OptionalInt.empty();
        // Increments without wrapping; Minecraft cycles ids from 1 to 100.
        int id = ++containerCounter;
        AbstractContainerMenu menu = pMenu.createMenu(id, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), server.registryAccess());
        buf.writeBlockPos(pPos);
        AbstractContainerMenu clientMenu = menu.getType().create(id, getInventory(), buf);
        menu.setClientMenu(clientMenu);
        // Replaces any open menu without closing it, which Minecraft does first.
        this.containerMenu = menu;
        menu.broadcastChanges();
        // Opens the screen in this process rather than sending an open-screen packet.
        Minecraft.getInstance().setScreen(MenuScreens.create(clientMenu, getInventory(), pMenu.getDisplayName()));
        return OptionalInt.of(id);
    }
}
