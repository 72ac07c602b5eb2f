// Stand-in for Minecraft 1.21.1's ContainerLevelAccess.
package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Lacks Minecraft's NULL access and execute method.
 */
public interface ContainerLevelAccess {
    <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> pFunction);
    default <T> T evaluate(BiFunction<Level, BlockPos, T> pFunction, T pDefault) { return evaluate(pFunction).orElse(pDefault); }

    static ContainerLevelAccess create(Level pLevel, BlockPos pPos) {
        return new ContainerLevelAccess() {
            @Override
            public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> pFunction) {
                return Optional.ofNullable(pFunction.apply(pLevel, pPos));
            }
        };
    }
}
