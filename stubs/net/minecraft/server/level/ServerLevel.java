// Stand-in for Minecraft 1.21.1: the server's level; tick() runs one game tick.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

/**
 * players() filters the entity list on each call, whereas Minecraft keeps a separate list of
 * players.
 */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    public ServerLevel(MinecraftServer pServer) { super(false); this.server = pServer; }
    public MinecraftServer getServer() { return server; }
    @Override
    public RegistryAccess registryAccess() { return server.registryAccess(); }
    @Override
    public RecipeManager getRecipeManager() { return server.getRecipeManager(); }

    public List<ServerPlayer> players() {
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    // Particles are not drawn.
    public <T extends ParticleOptions> int sendParticles(T pType, double pX, double pY, double pZ, int pCount, double pXDist, double pYDist, double pZDist, double pSpeed) {
        // Minecraft instead returns how many players the particles were sent to.
        return pCount;
    }

    /**
     * Runs each block entity's ticker, counts down hurt immunity and item cooldowns, syncs each
     * open menu and advances game time.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void tick() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = blockEntity.getBlockState();
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntityTicker ticker = entityBlock.getTicker(this, state, blockEntity.getType());
                if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
            }
        }
        for (Entity entity : entities) entity.invulnerableTime = Math.max(0, entity.invulnerableTime - 1);
        for (ServerPlayer player : players()) {
            player.getCooldowns().tick();
            if (player.containerMenu != null) player.containerMenu.broadcastChanges();
        }
        gameTime++;
    }
}
