// Stand-in for Minecraft 1.21.1's NonNullList.
package net.minecraft.core;

import java.util.*;

/**
 * Nulls are accepted here, while Minecraft's NonNullList rejects them.
 */
public class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> create() { return new NonNullList<>(); }

    public static <E> NonNullList<E> withSize(int pSize, E pDefault) {
        NonNullList<E> list = new NonNullList<>();
        list.addAll(Collections.nCopies(pSize, pDefault));
        return list;
    }
}
