// Stand-in for Minecraft 1.21.1's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    /**
     * An index out of range throws here, unlike Minecraft's empty compound.
     */
    public CompoundTag getCompound(int pIndex) { return get(pIndex) instanceof CompoundTag tag ? tag : new CompoundTag(); }
}
