/*
 * Registers the smelting recipe serializer and recipe type under the smithingmod namespace through
 * two DeferredRegisters. Both entries use AriumSmeltingRecipe.Type.ID as their name and supply the
 * singleton instances from AriumSmeltingRecipe. register must be called with the mod event bus for
 * the entries to be created, and AriumSmeltingRecipe.getType reads ARIUM_SMELTING_TABLE_TYPE,
 * which depends on that.
 */
package com.example.smithingmod.recipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "smithingmod");
    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, "smithingmod");

    public static final RegistryObject<RecipeSerializer<AriumSmeltingRecipe>> ARIUM_SMELTING_TABLE_SERIALIZER =
            SERIALIZERS.register(AriumSmeltingRecipe.Type.ID,
                    () -> AriumSmeltingRecipe.Serializer.INSTANCE);

    public static final RegistryObject<RecipeType<AriumSmeltingRecipe>> ARIUM_SMELTING_TABLE_TYPE =
            TYPES.register(AriumSmeltingRecipe.Type.ID,
                    () -> AriumSmeltingRecipe.Type.INSTANCE);

    /**
     * Both registers must be attached here; an entry whose register is never attached is not
     * created.
     */
    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
        TYPES.register(eventBus);
    }
}
