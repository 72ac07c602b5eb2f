// Stand-in for Minecraft 1.21.1's Holder.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();
    static <T> Holder<T> direct(T pValue) { return () -> pValue; }

    // Equal by key, so holders from two loads of the same registry match.
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        public Reference(ResourceKey<T> pKey, T pValue) { this.key = pKey; this.value = pValue; }
        @Override
        public T value() { return value; }
        @Override
        public boolean equals(Object pOther) { return pOther instanceof Reference<?> reference && reference.key.equals(key); }
        @Override
        public int hashCode() { return key.hashCode(); }
    }
}
