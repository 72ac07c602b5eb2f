// Stand-in for Minecraft 1.21.1's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    public boolean hurtMarked;
    public float fallDistance;
    public int invulnerableTime;
    private final Level level;
    private final float width;
    private final float height;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private int remainingFireTicks;

    protected Entity(Level pLevel, float pWidth, float pHeight) {
        this.level = pLevel;
        this.width = pWidth;
        this.height = pHeight;
    }

    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public void setPos(double pX, double pY, double pZ) {
        this.x = pX;
        this.y = pY;
        this.z = pZ;
    }

    public void setYRot(float pYRot) { this.yRot = pYRot; }
    public void setXRot(float pXRot) { this.xRot = pXRot; }
    public float getBbWidth() { return width; }
    public float getBbHeight() { return height; }

    /**
     * Built from the position on each call, rather than stored and moved by setPos as in
     * Minecraft.
     */
    public AABB getBoundingBox() {
        return new AABB(x - width / 2.0, y, z - width / 2.0, x + width / 2.0, y + height, z + width / 2.0);
    }

    public float getEyeHeight() { return height * 0.85F; }
    public Vec3 getEyePosition() { return new Vec3(x, y + getEyeHeight(), z); }

    // Yaw 0 looks toward +z and pitch 90 straight down.
    public Vec3 getViewVector(float pPartialTicks) {
        // pPartialTicks is ignored; Minecraft interpolates the rotation from the previous tick.
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 pDeltaMovement) { this.deltaMovement = pDeltaMovement; }
    public void setDeltaMovement(double pX, double pY, double pZ) { setDeltaMovement(new Vec3(pX, pY, pZ)); }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public void setRemainingFireTicks(int pTicks) { this.remainingFireTicks = pTicks; }
    public boolean isPickable() { return false; }
    public float getPickRadius() { return 0.0F; }
    public boolean hurt(DamageSource pSource, float pAmount) { return false; }
    public float distanceTo(Entity pEntity) { return (float) position().distanceTo(pEntity.position()); }
    public double distanceToSqr(Vec3 pPos) { return position().distanceToSqr(pPos); }
}
