// Stand-in for Minecraft 1.21.1's BooleanProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public class BooleanProperty extends Property<Boolean> {
    private static final List<Boolean> VALUES = List.of(true, false);
    protected BooleanProperty(String pName) { super(pName); }
    public static BooleanProperty create(String pName) { return new BooleanProperty(pName); }
    @Override
    public Collection<Boolean> getPossibleValues() { return VALUES; }
}
