// Stand-in for Minecraft 1.21.1's Property.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    protected Property(String pName) { this.name = pName; }
    public abstract Collection<T> getPossibleValues();
    /**
     * Returns only the name in this stub, unlike Minecraft's Property, whose toString also lists
     * the value class and the possible values.
     */
    @Override
    public String toString() { return name; }
}
