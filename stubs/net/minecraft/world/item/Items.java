// Stand-in for Minecraft 1.21.1: the vanilla items the mod names, registered as minecraft:*.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item BUCKET = register("bucket", new Item.Properties().stacksTo(16));
    public static final Item LAVA_BUCKET = register("lava_bucket", new Item.Properties().stacksTo(1));
    public static final Item IRON_INGOT = register("iron_ingot", new Item.Properties());
    /**
     * A plain item linked to no block; in Minecraft this and the magma block are BlockItems of
     * their blocks.
     */
    public static final Item IRON_BLOCK = register("iron_block", new Item.Properties());
    public static final Item NETHERITE_INGOT = register("netherite_ingot", new Item.Properties().fireResistant());
    public static final Item NETHERITE_UPGRADE_SMITHING_TEMPLATE = register("netherite_upgrade_smithing_template", new Item.Properties());
    public static final Item MAGMA_BLOCK = register("magma_block", new Item.Properties());
    public static final Item BLAZE_POWDER = register("blaze_powder", new Item.Properties());

    private static Item register(String pName, Item.Properties pProperties) {
        Item item = new Item(pProperties);
        BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(pName), item);
        return item;
    }
}
