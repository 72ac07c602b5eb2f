// Stand-in for Minecraft 1.21.1's MobEffect.
package net.minecraft.world.effect;

public class MobEffect {
}
