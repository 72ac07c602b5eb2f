/*
 * Defines the smelting table block. Each placed block gets an AriumSmeltingTableBlockEntity, and a
 * right-click on the server opens that entity's menu. A server-side ticker calls the entity's tick
 * every game tick. The block state carries only LIT, which starts false. When the table is
 * replaced by another block, the entity's drops() runs before the base removal logic.
 */
package com.example.smithingmod.block;

import com.example.smithingmod.block.entity.AriumSmeltingTableBlockEntity;
import com.example.smithingmod.block.entity.ModBlockEntities;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * Holds an AriumSmeltingTableBlockEntity; LIT is on while the table works.
 */
public class AriumSmeltingTableBlock extends BaseEntityBlock {
    /**
     * simpleCodec rebuilds the block from its Properties alone, which matches the single-argument
     * constructor.
     */
    public static final MapCodec<AriumSmeltingTableBlock> CODEC = simpleCodec(AriumSmeltingTableBlock::new);
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public AriumSmeltingTableBlock(Properties pProperties) {
        super(pProperties);
        // LIT must be declared in createBlockStateDefinition before setValue can accept it here.
        this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(LIT);
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        // BaseEntityBlock renders as invisible by default; MODEL draws the block's JSON model.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        return new AriumSmeltingTableBlockEntity(pPos, pState);
    }

    @Override
    protected void onRemove(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        // Only a change to another block drops the contents; a LIT change keeps them.
        if (pState.getBlock() != pNewState.getBlock() && pLevel.getBlockEntity(pPos) instanceof AriumSmeltingTableBlockEntity tableEntity) {
            // This runs before super.onRemove, while the block entity and its items still exist at
            // the position.
            tableEntity.drops();
        }
        super.onRemove(pState, pLevel, pPos, pNewState, pMovedByPiston);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, BlockHitResult pHitResult) {
        // The server opens the menu; the position goes to the client menu in the buffer.
        if (!pLevel.isClientSide && pLevel.getBlockEntity(pPos) instanceof AriumSmeltingTableBlockEntity tableEntity
                && pPlayer instanceof ServerPlayer serverPlayer) {
            // Passing the position writes it into the buffer that the client constructor of
            // AriumSmeltingTableMenu reads with readBlockPos.
            serverPlayer.openMenu(tableEntity, pPos);
        }
        // sidedSuccess gives SUCCESS on the client and CONSUME on the server, so the click counts
        // as used on both sides even when no menu opened.
        return InteractionResult.sidedSuccess(pLevel.isClientSide);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Crafting runs on the server only.
        if (pLevel.isClientSide) return null;
        // createTickerHelper returns a ticker only when the requested type is the table's type;
        // for any other type the result is null.
        return createTickerHelper(pBlockEntityType, ModBlockEntities.ARIUM_SMELTING_TABLE_BE.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
