// Stand-in for Minecraft 1.21.1: English names read from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.util.*;

import net.minecraft.server.packs.resources.ResourceManager;

public class Language {
    private static Language instance;
    private final Map<String, String> storage = new HashMap<>();

    private Language() {
        ResourceManager.listJson("assets", "lang").forEach((id, json) -> {
            if (id.getPath().equals("en_us")) {
                json.getAsJsonObject().entrySet().forEach(entry -> storage.put(entry.getKey(), entry.getValue().getAsString()));
            }
        });
    }

    public static Language getInstance() { if (instance == null) instance = new Language(); return instance; }

    // An unknown key reads as itself.
    public String getOrDefault(String pKey) { return storage.getOrDefault(pKey, pKey); }
}
