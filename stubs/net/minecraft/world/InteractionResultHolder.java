// Stand-in for Minecraft 1.21.1's InteractionResultHolder.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final InteractionResult result;
    /**
     * Discards pObject, unlike Minecraft, which keeps it for getObject.
     */
    public InteractionResultHolder(InteractionResult pResult, T pObject) { this.result = pResult; }
    public static <T> InteractionResultHolder<T> success(T pObject) { return new InteractionResultHolder<>(InteractionResult.SUCCESS, pObject); }
    public static <T> InteractionResultHolder<T> consume(T pObject) { return new InteractionResultHolder<>(InteractionResult.CONSUME, pObject); }
    public static <T> InteractionResultHolder<T> pass(T pObject) { return new InteractionResultHolder<>(InteractionResult.PASS, pObject); }
    public static <T> InteractionResultHolder<T> fail(T pObject) { return new InteractionResultHolder<>(InteractionResult.FAIL, pObject); }
    public InteractionResult getResult() { return result; }
}
