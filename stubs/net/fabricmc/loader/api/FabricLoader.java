// Stand-in for Fabric Loader's API: the config folder and the entrypoints that the mods' fabric.mod.json lists.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.Launcher;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Launcher.gameDir.resolve("config");
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (JsonObject mod : Launcher.mods()) {
                JsonObject all = mod.getAsJsonObject("entrypoints");
                if (all == null || !all.has(key)) {
                    continue;
                }
                for (JsonElement name : all.getAsJsonArray(key)) {
                    Class<?> entrypoint = Class.forName(name.getAsString(), true, FabricLoader.class.getClassLoader());
                    // New instances on every call here; Fabric Loader creates each entrypoint once
                    // and reuses it.
                    entrypoints.add(type.cast(entrypoint.getDeclaredConstructor().newInstance()));
                }
            }
        } catch (IOException | ReflectiveOperationException exception) {
            // Fabric Loader throws EntrypointException here instead.
            throw new IllegalStateException("Could not create the " + key + " entrypoints", exception);
        }
        return entrypoints;
    }
}
