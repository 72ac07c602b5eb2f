// Stand-in for Forge 52: a capability value that can be invalidated.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    @Nullable
    private Supplier<T> supplier;
    private LazyOptional(@Nullable Supplier<T> pSupplier) { this.supplier = pSupplier; }

    public static <T> LazyOptional<T> of(@Nullable Supplier<T> pSupplier) {
        return pSupplier == null ? empty() : new LazyOptional<>(pSupplier);
    }

    public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    public boolean isPresent() { return supplier != null; }
    public void invalidate() { this.supplier = null; }
}
