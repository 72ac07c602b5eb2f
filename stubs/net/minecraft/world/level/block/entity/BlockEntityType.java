// Stand-in for Minecraft 1.21.1's BlockEntityType.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.Type;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    private BlockEntityType() {}
    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pPos, BlockState pState);
    }

    public static final class Builder<T extends BlockEntity> {
        private Builder() {}

        /**
         * Drops the factory and blocks, which Minecraft's builder keeps so the type can create
         * block entities.
         */
        public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> pFactory, Block... pValidBlocks) {
            return new Builder<>();
        }

        public BlockEntityType<T> build(Type<?> pDataType) { return new BlockEntityType<>(); }
    }
}
