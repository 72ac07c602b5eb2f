// Stand-in for Minecraft 1.21.1's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult {
    private final BlockPos blockPos;

    /**
     * Keeps only the position, unlike Minecraft, which also keeps the location, the face and the
     * inside flag.
     */
    public BlockHitResult(Vec3 pLocation, Direction pDirection, BlockPos pBlockPos, boolean pInside) {
        this.blockPos = pBlockPos;
    }

    public BlockPos getBlockPos() { return blockPos; }
}
