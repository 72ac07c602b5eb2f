// Stand-in for Minecraft 1.21.1: a server with one level, its data packs loaded from the classpath.
package net.minecraft.server;

import com.google.gson.*;

import java.util.*;
import java.util.logging.Logger;

import net.minecraft.commands.Commands;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private static final Logger LOGGER = Logger.getLogger(MinecraftServer.class.getName());
    private final RegistryAccess registryAccess;
    private final RecipeManager recipeManager = new RecipeManager();
    private final Commands commands = new Commands();
    private final ServerLevel overworld;

    public MinecraftServer() {
        Map<ResourceKey<Enchantment>, Holder.Reference<Enchantment>> enchantments = new HashMap<>();
        ResourceManager.listJson("data", "enchantment").forEach((id, json) -> {
            try {
                ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, id);
                enchantments.put(key, new Holder.Reference<>(key, new Enchantment(supportedItems(json.getAsJsonObject()))));
            } catch (RuntimeException e) {
                // A bad enchantment is only logged and skipped here, while Minecraft's registry
                // loading fails as a whole on it.
                LOGGER.severe("Skipping enchantment " + id + ": " + e.getMessage());
            }
        });
        HolderLookup.RegistryLookup<Enchantment> enchantmentLookup = key -> Optional.ofNullable(enchantments.get(key));
        this.registryAccess = new RegistryAccess(Map.of(Registries.ENCHANTMENT, enchantmentLookup));
        recipeManager.apply(ResourceManager.listJson("data", "recipe"));
        this.overworld = new ServerLevel(this);
        ServerLifecycleHooks.handleServerAboutToStart(this);
    }

    // "supported_items": one item id or a list of them.
    private static List<Item> supportedItems(JsonObject pJson) {
        JsonElement ids = pJson.get("supported_items");
        List<Item> items = new ArrayList<>();
        // Tag references ("#…") are not resolved here, while Minecraft reads this field as a
        // holder set that may name a tag.
        for (JsonElement id : ids.isJsonArray() ? ids.getAsJsonArray() : List.of(ids)) {
            ResourceLocation itemId = ResourceLocation.parse(id.getAsString());
            items.add(BuiltInRegistries.ITEM.getOptional(itemId).orElseThrow(() -> new JsonParseException("Unknown item " + itemId)));
        }
        return items;
    }

    public RegistryAccess registryAccess() { return registryAccess; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public Commands getCommands() { return commands; }
    public ServerLevel overworld() { return overworld; }
}
