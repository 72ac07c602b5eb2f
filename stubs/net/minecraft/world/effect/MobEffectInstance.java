// Stand-in for Minecraft 1.21.1's MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private final int duration;
    /**
     * pAmplifier is ignored here.
     */
    public MobEffectInstance(Holder<MobEffect> pEffect, int pDuration, int pAmplifier) { this.effect = pEffect; this.duration = pDuration; }
    public Holder<MobEffect> getEffect() { return effect; }
    public int getDuration() { return duration; }
}
