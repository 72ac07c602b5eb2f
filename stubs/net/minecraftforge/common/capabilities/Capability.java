// Stand-in for Forge 52: a capability kind.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;

    public Capability(String pName) {
        this.name = pName;
    }

    public String getName() {
        return name;
    }
}
