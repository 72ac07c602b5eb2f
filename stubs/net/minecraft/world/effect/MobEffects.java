// Stand-in for Minecraft 1.21.1's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/**
 * Direct holders here; Minecraft's are registered references.
 */
public class MobEffects {
    public static final Holder<MobEffect> GLOWING = Holder.direct(new MobEffect());
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = Holder.direct(new MobEffect());
    public static final Holder<MobEffect> FIRE_RESISTANCE = Holder.direct(new MobEffect());
}
