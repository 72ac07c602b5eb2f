// Stand-in for Minecraft 1.21.1's Vec3.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/**
 * Has no equals or hashCode, so vectors compare by identity, unlike Minecraft's Vec3, which
 * compares coordinates.
 */
public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0.0, 0.0, 0.0);
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double pX, double pY, double pZ) {
        this.x = pX;
        this.y = pY;
        this.z = pZ;
    }

    public static Vec3 atCenterOf(BlockPos pPos) { return new Vec3(pPos.getX() + 0.5, pPos.getY() + 0.5, pPos.getZ() + 0.5); }
    public Vec3 add(Vec3 pOther) { return new Vec3(x + pOther.x, y + pOther.y, z + pOther.z); }
    public Vec3 subtract(Vec3 pOther) { return new Vec3(x - pOther.x, y - pOther.y, z - pOther.z); }
    public Vec3 scale(double pFactor) { return new Vec3(x * pFactor, y * pFactor, z * pFactor); }
    public double length() { return Math.sqrt(x * x + y * y + z * z); }
    public Vec3 normalize() { double length = length(); return length < 1.0E-4 ? ZERO : scale(1.0 / length); }

    public double distanceToSqr(Vec3 pOther) {
        double dx = pOther.x - x;
        double dy = pOther.y - y;
        double dz = pOther.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceTo(Vec3 pOther) { return Math.sqrt(distanceToSqr(pOther)); }
    @Override
    public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
