// Stand-in for Minecraft 1.21.1's BaseEntityBlock.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    protected BaseEntityBlock(BlockBehaviour.Properties pProperties) { super(pProperties); }
    protected abstract MapCodec<? extends BaseEntityBlock> codec();
    @Override
    protected RenderShape getRenderShape(BlockState pState) { return RenderShape.INVISIBLE; }

    // The ticker, when the block entity type asked for is the one it was written for.
    @SuppressWarnings("unchecked")
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> pServerType, BlockEntityType<E> pClientType, BlockEntityTicker<? super E> pTicker) {
        return pClientType == pServerType ? (BlockEntityTicker<A>) pTicker : null;
    }
}
