// Stand-in for Minecraft 1.21.1's Containers.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void dropContents(Level pLevel, BlockPos pPos, Container pInventory) {
        for (int i = 0; i < pInventory.getContainerSize(); i++) {
            ItemStack stack = pInventory.getItem(i);
            if (!stack.isEmpty()) {
                // Drops whole stacks at the centre; Minecraft scatters split stacks.
                pLevel.addFreshEntity(new ItemEntity(pLevel, pPos.getX() + 0.5, pPos.getY() + 0.5, pPos.getZ() + 0.5, stack.copy()));
            }
        }
    }
}
