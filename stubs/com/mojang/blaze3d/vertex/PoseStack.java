// Stand-in for Minecraft 1.21.1: the GUI transform stack; nothing is drawn, so it keeps nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public void pushPose() {}
    public void popPose() {}
    public void translate(float pX, float pY, float pZ) {}
    public void scale(float pX, float pY, float pZ) {}
}
