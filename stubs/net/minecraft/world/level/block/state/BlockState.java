// Stand-in for Minecraft 1.21.1's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    public BlockState(Block pBlock, Map<Property<?>, Comparable<?>> pValues) { this.block = pBlock; this.values = pValues; }
    public Block getBlock() { return block; }
    public boolean is(Block pBlock) { return block == pBlock; }
    /**
     * Only Blocks.AIR counts as air, unlike Minecraft, where cave air and void air count too.
     */
    public boolean isAir() { return block == Blocks.AIR; }
    public boolean hasBlockEntity() { return block instanceof EntityBlock; }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> pProperty) {
        Comparable<?> value = values.get(pProperty);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + pProperty + " as it does not exist in " + block);
        return (T) value;
    }

    /**
     * Builds a new state on each call, unlike Minecraft, which returns one shared state per
     * combination, so compare states with equals here.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> pProperty, V pValue) {
        if (!values.containsKey(pProperty)) throw new IllegalArgumentException("Cannot set property " + pProperty + " as it does not exist in " + block);
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(pProperty, pValue);
        return new BlockState(block, changed);
    }

    // How the host right-clicks a block with an empty hand.
    public InteractionResult useWithoutItem(Level pLevel, Player pPlayer, BlockHitResult pHitResult) {
        return block.useWithoutItem(this, pLevel, pHitResult.getBlockPos(), pPlayer, pHitResult);
    }

    public void onRemove(Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        block.onRemove(this, pLevel, pPos, pNewState, pMovedByPiston);
    }

    @Override
    public boolean equals(Object pOther) {
        return pOther instanceof BlockState state && state.block == block && state.values.equals(values);
    }

    @Override
    public int hashCode() { return 31 * block.hashCode() + values.hashCode(); }
}
