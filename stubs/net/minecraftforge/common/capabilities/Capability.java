// Stand-in for Forge 52's Capability.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
