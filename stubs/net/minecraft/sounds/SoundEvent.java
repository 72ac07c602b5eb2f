// Stand-in for Minecraft 1.21.1's SoundEvent.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Keeps no range, unlike Minecraft's optional fixed range.
 */
public class SoundEvent {
    private final ResourceLocation location;
    private SoundEvent(ResourceLocation pLocation) { this.location = pLocation; }
    public static SoundEvent createVariableRangeEvent(ResourceLocation pLocation) { return new SoundEvent(pLocation); }
    public ResourceLocation getLocation() { return location; }
}
