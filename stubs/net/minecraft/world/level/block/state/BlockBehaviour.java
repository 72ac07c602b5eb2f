// Stand-in for Minecraft 1.21.1's BlockBehaviour.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    /**
     * Ignores the properties, unlike Minecraft, which keeps them for strength, sound, collision
     * and more.
     */
    protected BlockBehaviour(Properties pProperties) {}

    protected static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> pFactory) {
        return json -> pFactory.apply(Properties.of());
    }

    protected InteractionResult useWithoutItem(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, BlockHitResult pHitResult) {
        return InteractionResult.PASS;
    }

    // By default removes the block entity when the block itself changes.
    protected void onRemove(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        if (pState.hasBlockEntity() && !pState.is(pNewState.getBlock())) {
            pLevel.removeBlockEntity(pPos);
        }
    }

    protected RenderShape getRenderShape(BlockState pState) { return RenderShape.MODEL; }

    public static class Properties {
        public static Properties of() { return new Properties(); }
    }
}
