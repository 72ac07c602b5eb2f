// Stand-in for Forge 52: a capability kind.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
