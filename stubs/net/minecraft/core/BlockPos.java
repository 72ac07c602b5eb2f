// Stand-in for Minecraft 1.21.1's BlockPos.
package net.minecraft.core;

public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int pX, int pY, int pZ) {
        this.x = pX;
        this.y = pY;
        this.z = pZ;
    }

    public static BlockPos containing(double pX, double pY, double pZ) {
        return new BlockPos((int) Math.floor(pX), (int) Math.floor(pY), (int) Math.floor(pZ));
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public BlockPos offset(int pDx, int pDy, int pDz) { return new BlockPos(x + pDx, y + pDy, z + pDz); }
    @Override
    public boolean equals(Object pOther) { return pOther instanceof BlockPos pos && pos.x == x && pos.y == y && pos.z == z; }
    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }
    /**
     * This prints "x, y, z", while Minecraft prints BlockPos{x=…, y=…, z=…}.
     */
    @Override
    public String toString() { return x + ", " + y + ", " + z; }
}
