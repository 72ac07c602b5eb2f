// Stand-in for Minecraft 1.21.1: per-item cooldowns counted down by the level's tick.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();
    public boolean isOnCooldown(Item pItem) { return cooldowns.containsKey(pItem); }
    public void addCooldown(Item pItem, int pTicks) { cooldowns.put(pItem, pTicks); }
    public void tick() { cooldowns.replaceAll((item, ticks) -> ticks - 1); cooldowns.values().removeIf(ticks -> ticks <= 0); }
}
