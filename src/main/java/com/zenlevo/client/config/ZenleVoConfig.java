/*
 * Holds the client settings as one shared object that Gson reads from and writes to
 * age-lock-indicator.json in the loader's config directory. load() replaces the shared instance
 * from disk, and falls back to defaults and rewrites the file when it is missing or unreadable;
 * sanitize() then repairs nulls and out-of-range numbers. save() serializes whichever instance is
 * current. Distance and custom height are clamped on every get and set, so callers only see values
 * inside their bounds. getIconHeightOffset and shouldRenderForPlayer turn the stored choices into
 * the height and show decision used at render time.
 */
package com.zenlevo.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.Items;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ZenleVoConfig {
        private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Logger LOGGER = LoggerFactory.getLogger("age-lock-indicator");
        private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("age-lock-indicator.json");
    private static final int DEFAULT_RENDER_DISTANCE = 16;
    private static final int MIN_RENDER_DISTANCE = 4;
        private static final int MAX_RENDER_DISTANCE = 64;
        /**
         * Shared by the DEFAULT and CUSTOM height modes and by the starting custom offset.
         */
        private static final float DEFAULT_ICON_HEIGHT_OFFSET = 0.65f;
        private static final float MIN_CUSTOM_HEIGHT_OFFSET = 0.2f;
        private static final float MAX_CUSTOM_HEIGHT_OFFSET = 1.4f;

        /**
         * Starts as defaults, so get() does not return null even before load() runs.
         */
        private static ZenleVoConfig instance = defaults();

    public enum ShowMode {
        ON_CROUCH,
        WHEN_HOLDING_GOLDEN_DANDELION,
        ALWAYS
    }

    public enum IconStyle {
        GOLDEN_DANDELION,
        OUTLINE,
        PARTICLES
    }

    public enum HeightMode {
            LOWER(0.45f),
            LOW(0.55f),
        DEFAULT(DEFAULT_ICON_HEIGHT_OFFSET),
        HIGH(0.75f),
            HIGHER(0.85f),
        /**
         * getIconHeightOffset does not read CUSTOM's own offset; for CUSTOM it uses
         * customHeightOffset.
         */
        CUSTOM(DEFAULT_ICON_HEIGHT_OFFSET);

        private final float offset;

        HeightMode(float offset) {
            this.offset = offset;
        }

        public float offset() {
            return offset;
        }
    }

        /**
         * The field initializers are the defaults: Gson uses the private no-argument constructor,
         * so any key missing from the JSON keeps its value here.
         */
        private boolean enabled = true;
        private ShowMode showMode = ShowMode.ON_CROUCH;
        private IconStyle iconStyle = IconStyle.GOLDEN_DANDELION;
    private boolean namedBabyMobMode;
        private boolean showThroughWalls;
    private int renderDistance = DEFAULT_RENDER_DISTANCE;
        private HeightMode heightMode = HeightMode.DEFAULT;
        private float customHeightOffset = DEFAULT_ICON_HEIGHT_OFFSET;

    private ZenleVoConfig() {
    }

    public static ZenleVoConfig get() {
        return instance;
    }

    public static void load() {
        if (!Files.exists(CONFIG_PATH)) {
            instance = defaults();
            save();
            return;
        }

        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            ZenleVoConfig loadedConfig = GSON.fromJson(reader, ZenleVoConfig.class);
            // An empty file makes Gson return null, which falls back to defaults; sanitize then
            // repairs enum fields that the JSON left null.
            instance = loadedConfig == null ? defaults() : loadedConfig;
            instance.sanitize();
        } catch (IOException | JsonParseException exception) {
            // Malformed JSON is logged, and the file is overwritten with defaults, so the broken
            // contents are not kept.
            LOGGER.warn("Could not read {}, resetting it to defaults", CONFIG_PATH, exception);
            instance = defaults();
            save();
        }
    }

    public static void save() {
        try {
            // Creates the config directory first, so writing works on a fresh install; I/O
            // failures are logged and not thrown to the caller.
            Path parent = CONFIG_PATH.getParent();
            if (parent != null) {
                Files.createDirectories(parent);
            }

            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException exception) {
            LOGGER.warn("Could not save {}", CONFIG_PATH, exception);
        }
    }

    static ZenleVoConfig defaults() {
        return new ZenleVoConfig();
    }

    // Repairs null or out-of-range values read from the config file.
    private void sanitize() {
        if (showMode == null) {
            showMode = ShowMode.ON_CROUCH;
        }

        if (iconStyle == null) {
            iconStyle = IconStyle.GOLDEN_DANDELION;
        }

        if (heightMode == null) {
            heightMode = HeightMode.DEFAULT;
        }

        // Loaded numbers are clamped here too, so a stored 0 becomes 4 before anything reads it.
        renderDistance = clampRenderDistance(renderDistance);
        customHeightOffset = clampCustomHeight(customHeightOffset);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
    }

    public IconStyle getIconStyle() {
        return iconStyle;
    }

    public void setIconStyle(IconStyle iconStyle) {
        this.iconStyle = iconStyle;
    }

    public boolean isNamedBabyMobMode() {
        return namedBabyMobMode;
    }

    public void setNamedBabyMobMode(boolean namedBabyMobMode) {
        this.namedBabyMobMode = namedBabyMobMode;
    }

    public boolean shouldShowThroughWalls() {
        return showThroughWalls;
    }

    public void setShowThroughWalls(boolean showThroughWalls) {
        this.showThroughWalls = showThroughWalls;
    }

    public int getRenderDistance() {
        return clampRenderDistance(renderDistance);
    }

    public void setRenderDistance(int renderDistance) {
        this.renderDistance = clampRenderDistance(renderDistance);
    }

    public static int getMinRenderDistance() {
        return MIN_RENDER_DISTANCE;
    }

    public static int getMaxRenderDistance() {
        return MAX_RENDER_DISTANCE;
    }

        public HeightMode getHeightMode() {
                return heightMode;
        }

        public void setHeightMode(HeightMode heightMode) {
                this.heightMode = heightMode;
        }

        public float getCustomHeightOffset() {
                return clampCustomHeight(customHeightOffset);
        }

        public void setCustomHeightOffset(float customHeightOffset) {
                this.customHeightOffset = clampCustomHeight(customHeightOffset);
        }

        public static float getMinCustomHeightOffset() {
                return MIN_CUSTOM_HEIGHT_OFFSET;
        }

        public static float getMaxCustomHeightOffset() {
                return MAX_CUSTOM_HEIGHT_OFFSET;
        }

        public float getIconHeightOffset() {
                // For example, HIGH returns 0.75, and CUSTOM with a stored 2.0 returns 1.4 after
                // clamping.
                return heightMode == HeightMode.CUSTOM ? getCustomHeightOffset() : heightMode.offset();
        }

    private static int clampRenderDistance(int value) {
        // The inner min caps the top and the outer max lifts the bottom: 100 becomes 64, 2 becomes
        // 4, and 16 stays 16.
        return Math.max(MIN_RENDER_DISTANCE, Math.min(MAX_RENDER_DISTANCE, value));
    }

        private static float clampCustomHeight(float value) {
                return Math.max(MIN_CUSTOM_HEIGHT_OFFSET, Math.min(MAX_CUSTOM_HEIGHT_OFFSET, value));
        }

    public boolean shouldRenderForPlayer(LocalPlayer player) {
        if (!isEnabled()) {
            return false;
        }

        // Checked only after the enabled flag: ON_CROUCH follows the player's crouch state, and
        // the dandelion mode accepts the item in either hand.
        return switch (showMode) {
            case ON_CROUCH -> player.isCrouching();
            case WHEN_HOLDING_GOLDEN_DANDELION -> player.getMainHandItem().is(Items.GOLDEN_DANDELION)
                    || player.getOffhandItem().is(Items.GOLDEN_DANDELION);
            case ALWAYS -> true;
        };
    }
}
