// Stand-in for Minecraft 1.21.1: numbered ints a menu syncs to the client.
package net.minecraft.world.inventory;

public interface ContainerData {
    int get(int pIndex);
    void set(int pIndex, int pValue);
    int getCount();
}
