package com.example.smithingmod.block;

import com.example.smithingmod.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "smithingmod");

    public static final RegistryObject<Block> ARIUM_SMELTING_TABLE = registerBlock("arium_smelting_table",
            () -> new AriumSmeltingTableBlock(BlockBehaviour.Properties.of()));
    public static final RegistryObject<Block> AERIUM_ORE = registerBlock("aerium_ore",
            () -> new AeriumOreBlock(BlockBehaviour.Properties.of()));

    /**
     * Registers the block and a block item of the same name, so the block can stand in item stacks.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> registeredBlock = BLOCKS.register(name, block);
        ModItems.ITEMS.register(name, () -> new BlockItem(registeredBlock.get(), new Item.Properties()));
        return registeredBlock;
    }

    /**
     * Must be called with the mod event bus during mod construction.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
