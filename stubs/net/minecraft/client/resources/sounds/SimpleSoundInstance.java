// Stand-in for Minecraft 1.21.1's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance {
    private final ResourceLocation location;
    private SimpleSoundInstance(ResourceLocation pLocation) { this.location = pLocation; }

    public static SimpleSoundInstance forUI(SoundEvent pSound, float pPitch) {
        // The pitch is dropped here, unlike Minecraft, which keeps it.
        return new SimpleSoundInstance(pSound.getLocation());
    }

    public ResourceLocation getLocation() { return location; }
}
