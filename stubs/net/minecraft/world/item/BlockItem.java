// Stand-in for Minecraft 1.21.1's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block pBlock, Item.Properties pProperties) {
        super(pProperties);
        this.block = pBlock;
        // Fills the block-to-item map on construction; in Minecraft that map is filled when the
        // item is registered.
        BY_BLOCK.put(pBlock, this);
    }

    public Block getBlock() { return block; }
    @Override
    public String getDescriptionId() { return block.getDescriptionId(); }
}
