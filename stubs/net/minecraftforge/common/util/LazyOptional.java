// Stand-in for Forge 52's LazyOptional.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private Supplier<T> supplier;
    private LazyOptional(Supplier<T> pSupplier) { this.supplier = pSupplier; }

    public static <T> LazyOptional<T> of(Supplier<T> pSupplier) {
        return pSupplier == null ? empty() : new LazyOptional<>(pSupplier);
    }

    public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    public boolean isPresent() { return supplier != null; }
    /**
     * Only drops the supplier; Forge's invalidate also runs the registered invalidation listeners.
     */
    public void invalidate() { this.supplier = null; }
}
