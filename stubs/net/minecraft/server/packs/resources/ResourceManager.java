// Stand-in for Minecraft 1.21.1: reads the JSON files of the data and resource packs on the classpath.
package net.minecraft.server.packs.resources;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    private static final Logger LOGGER = Logger.getLogger(ResourceManager.class.getName());

    /**
     * Every file pType/namespace/pDirectory/path.json in a classpath folder, by namespace:path. A
     * file that is not JSON is logged and left out.
     */
    public static Map<ResourceLocation, JsonElement> listJson(String pType, String pDirectory) {
        // Sorted by id; a file found again under a later classpath root replaces the earlier one.
        Map<ResourceLocation, JsonElement> found = new TreeMap<>();
        try {
            Enumeration<URL> roots = ResourceManager.class.getClassLoader().getResources(pType);
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                // Roots inside jars are skipped, so only packs unpacked into folders on the
                // classpath are read.
                if (!root.getProtocol().equals("file")) continue;
                try (Stream<Path> namespaces = Files.list(Path.of(root.toURI()))) {
                    for (Path namespace : namespaces.toList()) {
                        Path folder = namespace.resolve(pDirectory);
                        if (!Files.isDirectory(folder)) continue;
                        List<Path> files;
                        try (Stream<Path> walk = Files.walk(folder)) {
                            files = walk.filter(file -> file.toString().endsWith(".json")).toList();
                        }
                        for (Path file : files) {
                            String path = folder.relativize(file).toString().replace('\\', '/');
                            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString(), path.substring(0, path.length() - 5));
                            try (Reader reader = Files.newBufferedReader(file)) {
                                found.put(id, JsonParser.parseReader(reader));
                            } catch (RuntimeException e) {
                                LOGGER.severe("Couldn't parse " + id + ": " + e.getMessage());
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
