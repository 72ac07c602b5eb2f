// Stand-in for Minecraft 1.21.1: the level's damage kinds.
package net.minecraft.world.damagesource;

public class DamageSources {
    private final DamageSource onFire = new DamageSource();
    public DamageSource onFire() { return onFire; }
}
