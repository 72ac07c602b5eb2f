// Stand-in for Minecraft 1.21.1's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();
    public void put(String pKey, Tag pValue) { tags.put(pKey, pValue); }
    public void putInt(String pKey, int pValue) { tags.put(pKey, pValue); }
    public void putString(String pKey, String pValue) { tags.put(pKey, pValue); }
    public boolean contains(String pKey) { return tags.containsKey(pKey); }

    // A missing key reads as 0, "", an empty compound or an empty list.
    public int getInt(String pKey) { return tags.get(pKey) instanceof Integer value ? value : 0; }
    public String getString(String pKey) { return tags.get(pKey) instanceof String value ? value : ""; }

    public CompoundTag getCompound(String pKey) {
        return tags.get(pKey) instanceof CompoundTag value ? value : new CompoundTag();
    }

    /**
     * pType is ignored here, while Minecraft returns an empty list when the stored list holds
     * another tag type.
     */
    public ListTag getList(String pKey, int pType) { return tags.get(pKey) instanceof ListTag value ? value : new ListTag(); }
    @Override
    public String toString() { return tags.toString(); }
}
