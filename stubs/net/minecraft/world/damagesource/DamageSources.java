// Stand-in for Minecraft 1.21.1's DamageSources.
package net.minecraft.world.damagesource;

public class DamageSources {
    private final DamageSource onFire = new DamageSource();
    public DamageSource onFire() { return onFire; }
}
