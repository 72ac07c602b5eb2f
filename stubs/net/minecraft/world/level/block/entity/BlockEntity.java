// Stand-in for Minecraft 1.21.1 with Forge 52: data and logic kept at a block position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public abstract class BlockEntity {
    protected final BlockPos worldPosition;
    protected Level level;
    private final BlockEntityType<?> type;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        this.type = pType;
        this.worldPosition = pPos;
        this.blockState = pBlockState;
    }

    // Would mark the chunk for saving; the stand-in saves nothing to disk.
    protected static void setChanged(Level pLevel, BlockPos pPos, BlockState pState) {}
    public void setChanged() { if (level != null) setChanged(level, worldPosition, blockState); }
    public BlockEntityType<?> getType() { return type; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState pBlockState) { this.blockState = pBlockState; }
    public void setLevel(Level pLevel) { this.level = pLevel; }
    /**
     * Only drops capabilities and sets no removed flag; Minecraft's setRemoved also marks the
     * block entity removed, which isRemoved then reports.
     */
    public void setRemoved() { invalidateCaps(); }
    public void onLoad() {}
    public void invalidateCaps() {}
    public <T> LazyOptional<T> getCapability(Capability<T> pCap, Direction pSide) { return LazyOptional.empty(); }
    protected void saveAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {}
    protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {}

    /**
     * Holds only what saveAdditional writes; Minecraft's version also stores the block entity's
     * data components.
     */
    public CompoundTag saveWithoutMetadata(HolderLookup.Provider pRegistries) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, pRegistries);
        return tag;
    }

    public void loadWithComponents(CompoundTag pTag, HolderLookup.Provider pRegistries) { loadAdditional(pTag, pRegistries); }
}
