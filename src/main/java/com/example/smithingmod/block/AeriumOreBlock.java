/*
 * Ore block that passes its properties straight to Block and adds no behaviour of its own.
 */
package com.example.smithingmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AeriumOreBlock extends Block {
    public AeriumOreBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

}
