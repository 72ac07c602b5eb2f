// Stand-in for Minecraft 1.21.1: the particle kinds the mod sends; particles are not drawn.
package net.minecraft.core.particles;

/**
 * Unlike Minecraft, these types are not registered, so they carry no id.
 */
public class ParticleTypes {
    public static final SimpleParticleType LAVA = new SimpleParticleType();
    public static final SimpleParticleType FLAME = new SimpleParticleType();
    public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType();
    public static final SimpleParticleType END_ROD = new SimpleParticleType();
    public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType();
    public static final SimpleParticleType EXPLOSION = new SimpleParticleType();
    public static final SimpleParticleType EXPLOSION_EMITTER = new SimpleParticleType();
}
