// Stand-in for Minecraft 1.21.1's AABB.
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.BlockPos;

public class AABB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AABB(double pX1, double pY1, double pZ1, double pX2, double pY2, double pZ2) {
        this.minX = Math.min(pX1, pX2);
        this.minY = Math.min(pY1, pY2);
        this.minZ = Math.min(pZ1, pZ2);
        this.maxX = Math.max(pX1, pX2);
        this.maxY = Math.max(pY1, pY2);
        this.maxZ = Math.max(pZ1, pZ2);
    }

    public AABB(BlockPos pPos) { this(pPos.getX(), pPos.getY(), pPos.getZ(), pPos.getX() + 1, pPos.getY() + 1, pPos.getZ() + 1); }

    public AABB inflate(double pValue) {
        return new AABB(minX - pValue, minY - pValue, minZ - pValue, maxX + pValue, maxY + pValue, maxZ + pValue);
    }

    public AABB expandTowards(Vec3 pVector) {
        return new AABB(minX + Math.min(0, pVector.x), minY + Math.min(0, pVector.y), minZ + Math.min(0, pVector.z),
                maxX + Math.max(0, pVector.x), maxY + Math.max(0, pVector.y), maxZ + Math.max(0, pVector.z));
    }

    public boolean intersects(AABB pOther) {
        return minX < pOther.maxX && maxX > pOther.minX && minY < pOther.maxY && maxY > pOther.minY && minZ < pOther.maxZ && maxZ > pOther.minZ;
    }

    // The first point of the segment inside the box (the start when it is inside), or empty.
    public Optional<Vec3> clip(Vec3 pFrom, Vec3 pTo) {
        double[] from = {pFrom.x, pFrom.y, pFrom.z};
        double[] delta = {pTo.x - pFrom.x, pTo.y - pFrom.y, pTo.z - pFrom.z};
        double[] min = {minX, minY, minZ};
        double[] max = {maxX, maxY, maxZ};
        double enter = 0.0;
        double exit = 1.0;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1.0E-7) {
                if (from[axis] < min[axis] || from[axis] > max[axis]) return Optional.empty();
            } else {
                double t1 = (min[axis] - from[axis]) / delta[axis];
                double t2 = (max[axis] - from[axis]) / delta[axis];
                enter = Math.max(enter, Math.min(t1, t2));
                exit = Math.min(exit, Math.max(t1, t2));
            }
        }
        return enter <= exit ? Optional.of(pFrom.add(pTo.subtract(pFrom).scale(enter))) : Optional.empty();
    }
}
