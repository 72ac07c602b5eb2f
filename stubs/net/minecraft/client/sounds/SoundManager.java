// Stand-in for Minecraft 1.21.1: keeps the UI sounds played instead of playing them.
package net.minecraft.client.sounds;

import java.util.*;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    private final List<SimpleSoundInstance> played = new ArrayList<>();
    public void play(SimpleSoundInstance pSound) { played.add(pSound); }
    public List<SimpleSoundInstance> getPlayed() { return played; }
}
