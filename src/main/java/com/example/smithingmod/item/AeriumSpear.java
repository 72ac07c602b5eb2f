package com.example.smithingmod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

/**
 * Long-reach weapon; its damage, speed and reach all come from the modifiers in its properties.
 */
public class AeriumSpear extends SwordItem {
    public AeriumSpear(Tier pTier, Item.Properties pProperties) {
        super(pTier, pProperties);
    }
}
