// Stand-in for Minecraft 1.21.1's SimpleContainerData.
package net.minecraft.world.inventory;

public class SimpleContainerData implements ContainerData {
    private final int[] ints;
    public SimpleContainerData(int pSize) { this.ints = new int[pSize]; }
    @Override
    public int get(int pIndex) { return ints[pIndex]; }
    @Override
    public void set(int pIndex, int pValue) { ints[pIndex] = pValue; }
    @Override
    public int getCount() { return ints.length; }
}
