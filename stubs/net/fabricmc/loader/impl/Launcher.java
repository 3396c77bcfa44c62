// Stand-in for Fabric Loader's launcher: applies the mods' mixins through the real Mixin library and starts the game in a transforming class loader.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Launcher extends ClassLoader {
    private static final Pattern PARENT_FIRST = Pattern.compile("(java|org\\.spongepowered|org\\.objectweb|com\\.google\\.gson|org\\.slf4j|org\\.joml|net\\.fabricmc\\.loader\\.impl)\\.");
    private static final IMixinTransformer TRANSFORMER = createTransformer();
    public static Path gameDir;

    private Launcher() {
        super(Launcher.class.getClassLoader());
    }

    public static void main(String[] args) throws Exception {
        // Only a leading --gameDir pair is read, otherwise run is used; Fabric's launcher finds
        // the option anywhere in the arguments.
        gameDir = Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "run");
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        Launcher loader = new Launcher();
        thread.setContextClassLoader(loader);
        try {
            loader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
        } finally {
            thread.setContextClassLoader(previous);
        }
    }

    public static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        // Only fabric.mod.json files on the class path count; Fabric Loader also scans the mods
        // folder and resolves dependencies.
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        return mods;
    }

    private static IMixinTransformer createTransformer() {
        try {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (JsonObject mod : mods()) {
                // Each mixins entry must be a string and the array must exist; Fabric also accepts
                // object entries that name an environment.
                for (JsonElement config : mod.getAsJsonArray("mixins")) {
                    Mixins.addConfiguration(config.getAsString());
                }
            }
            GameMixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
            return ((GameMixinService) MixinService.getService()).createTransformer();
        } catch (IOException exception) {
            throw new ExceptionInInitializerError(exception);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            URL url = PARENT_FIRST.matcher(name).lookingAt() ? null : getParent().getResource(name.replace('.', '/') + ".class");
            if (url == null || url.getProtocol().equals("jrt")) {
                return super.loadClass(name, resolve);
            }
            try (InputStream in = url.openStream()) {
                byte[] bytes = TRANSFORMER.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException exception) {
                throw new ClassNotFoundException(name, exception);
            }
        }
    }
}
