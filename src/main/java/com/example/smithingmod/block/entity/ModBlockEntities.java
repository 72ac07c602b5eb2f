/*
 * Deferred registry for the mod's block entity types. The smelting table type binds the smelting
 * table block to the entity's constructor. register has to attach the registry to an event bus
 * before the type is created, and before that point RegistryObject.get has nothing to return.
 */
package com.example.smithingmod.block.entity;

import com.example.smithingmod.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "smithingmod");

    /**
     * The supplier runs only at registration time, so the block it reads has to be registered by
     * then.
     */
    public static final RegistryObject<BlockEntityType<AriumSmeltingTableBlockEntity>> ARIUM_SMELTING_TABLE_BE =
            BLOCK_ENTITIES.register("arium_smelting_table_be",
                    () -> BlockEntityType.Builder.of(AriumSmeltingTableBlockEntity::new,
                            ModBlocks.ARIUM_SMELTING_TABLE.get()).build(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
