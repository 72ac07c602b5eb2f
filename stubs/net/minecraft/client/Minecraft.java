// Stand-in for Minecraft 1.21.1: the client; one process plays both sides, so level and player are the server's.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public Level level;
    public Player player;
    public Screen screen;
    private final SoundManager soundManager = new SoundManager();
    public static Minecraft getInstance() { return INSTANCE; }

    // Screens get the GUI-scaled size of an 854 x 480 window.
    public void setScreen(Screen pScreen) { this.screen = pScreen; if (pScreen != null) pScreen.init(this, 427, 240); }
    public SoundManager getSoundManager() { return soundManager; }
}
