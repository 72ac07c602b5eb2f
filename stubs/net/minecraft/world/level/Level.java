// Stand-in for Minecraft 1.21.1: a world holding block states, block entities and entities.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public abstract class Level {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();
    protected Level(boolean pIsClientSide) { this.isClientSide = pIsClientSide; }
    public abstract RegistryAccess registryAccess();
    public abstract RecipeManager getRecipeManager();
    public DamageSources damageSources() { return damageSources; }
    public long getGameTime() { return gameTime; }
    public BlockState getBlockState(BlockPos pPos) { return blocks.getOrDefault(pPos, Blocks.AIR.defaultBlockState()); }

    /**
     * Calls the old state's onRemove, keeps the block entity when only the state changes and
     * creates one (then calls onLoad) for a new EntityBlock. Flags are not used.
     */
    public boolean setBlock(BlockPos pPos, BlockState pState, int pFlags) {
        BlockState old = getBlockState(pPos);
        if (old.equals(pState)) return false;
        if (pState.isAir()) blocks.remove(pPos);
        else blocks.put(pPos, pState);
        old.onRemove(this, pPos, pState, false);
        BlockEntity blockEntity = blockEntities.get(pPos);
        if (blockEntity != null) {
            blockEntity.setBlockState(pState);
        } else if (pState.getBlock() instanceof EntityBlock entityBlock) {
            blockEntity = entityBlock.newBlockEntity(pPos, pState);
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                blockEntities.put(pPos, blockEntity);
                blockEntity.onLoad();
            }
        }
        return true;
    }

    public boolean removeBlock(BlockPos pPos, boolean pIsMoving) { return setBlock(pPos, Blocks.AIR.defaultBlockState(), 3); }
    public BlockEntity getBlockEntity(BlockPos pPos) { return blockEntities.get(pPos); }

    public void removeBlockEntity(BlockPos pPos) {
        BlockEntity blockEntity = blockEntities.remove(pPos);
        if (blockEntity != null) blockEntity.setRemoved();
    }

    public boolean addFreshEntity(Entity pEntity) { return entities.add(pEntity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> pClass, AABB pArea) {
        return getEntities(null, pArea, pClass::isInstance).stream().map(pClass::cast).toList();
    }

    public List<Entity> getEntities(Entity pExcept, AABB pArea, Predicate<? super Entity> pFilter) {
        return entities.stream()
                .filter(entity -> entity != pExcept && entity.getBoundingBox().intersects(pArea) && pFilter.test(entity))
                .toList();
    }

    /**
     * Plays nothing, as does the overload below; Minecraft's Level sends the sound to nearby
     * players.
     */
    public void playSound(Player pPlayer, BlockPos pPos, SoundEvent pSound, SoundSource pSource, float pVolume, float pPitch) {
    }

    public void playSound(Player pPlayer, double pX, double pY, double pZ, SoundEvent pSound, SoundSource pSource, float pVolume, float pPitch) {
    }

    /**
     * Only block damage is modelled: every block within the radius goes, unless the interaction
     * is NONE.
     */
    public void explode(Entity pSource, double pX, double pY, double pZ, float pRadius, ExplosionInteraction pInteraction) {
        if (pInteraction == ExplosionInteraction.NONE) return;
        Vec3 center = new Vec3(pX, pY, pZ);
        // Blast resistance and line of sight are ignored; a block goes exactly when its centre
        // lies within the radius.
        for (BlockPos pos : List.copyOf(blocks.keySet())) {
            if (Vec3.atCenterOf(pos).distanceTo(center) <= pRadius) removeBlock(pos, false);
        }
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }
}
