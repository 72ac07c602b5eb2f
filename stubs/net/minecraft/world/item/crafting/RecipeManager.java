// Stand-in for Minecraft 1.21.1's RecipeManager.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

import java.util.*;
import java.util.logging.Logger;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private static final Logger LOGGER = Logger.getLogger(RecipeManager.class.getName());
    private final Map<ResourceLocation, RecipeHolder<?>> byName = new LinkedHashMap<>();

    /**
     * Reads each recipe through the serializer its "type" names. A recipe that fails is logged
     * and skipped; the rest still load.
     */
    public void apply(Map<ResourceLocation, JsonElement> pRecipes) {
        // New recipes go into the existing map, which is never cleared, so recipes from an earlier
        // call stay; Minecraft's reload replaces the whole set.
        pRecipes.forEach((id, json) -> {
            try {
                JsonObject object = json.getAsJsonObject();
                ResourceLocation type = ResourceLocation.parse(object.get("type").getAsString());
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(type);
                if (serializer == null) throw new JsonParseException("Unknown recipe serializer " + type);
                byName.put(id, new RecipeHolder<>(id, serializer.codec().decode(object)));
            } catch (RuntimeException e) {
                LOGGER.severe("Parsing error loading recipe " + id + ": " + e.getMessage());
            }
        });
    }

    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> pType, I pInput, Level pLevel) {
        return this.<I, T>getAllRecipesFor(pType).stream().filter(holder -> holder.value().matches(pInput, pLevel)).findFirst();
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> pType) {
        return byName.values().stream().filter(holder -> holder.value().getType() == pType).map(holder -> (RecipeHolder<T>) holder).toList();
    }

    public Optional<RecipeHolder<?>> byKey(ResourceLocation pId) { return Optional.ofNullable(byName.get(pId)); }
}
