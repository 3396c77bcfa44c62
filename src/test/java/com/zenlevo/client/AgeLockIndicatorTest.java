/*
 * Each test runs the mod in a fresh temporary game folder, optionally seeded with a settings file,
 * and scripts the session as text commands. play prepares the folder, swaps the standard streams
 * around one Launcher.main call and returns all that was printed. Assertions then count printed
 * lines by prefix or read back the settings file that the mod leaves on disk.
 */
package com.zenlevo.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.loader.impl.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the mod in the stand-in game through its launcher, as the README's start command does, and
 * reads what the game prints.
 */
class AgeLockIndicatorTest {
    /**
     * JUnit gives each test method a new empty folder, so no settings file carries over from one
     * test to another.
     */
    @TempDir
    Path gameDir;

    private Path configFile() {
        return gameDir.resolve("config/age-lock-indicator.json");
    }

    private String play(String config, String... commands) throws Exception {
        // With null no file is written and the game starts without settings; any other text is
        // written as is, even when it is not valid JSON.
        if (config != null) {
            Files.createDirectories(configFile().getParent());
            Files.writeString(configFile(), config);
        }
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            Launcher.main(new String[] {"--gameDir", gameDir.toString()});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString();
    }

    private static long lines(String output, String prefix) {
        // Counts lines by prefix; "item " gives the number of icons drawn across all frames.
        return output.lines().filter(line -> line.startsWith(prefix)).count();
    }

    @Test
    void startUpWritesDefaultsAndMarksLockedMobsWithIconsSizedByDistance() throws Exception {
        // Locked mobs about 3.61 and 10 blocks away get sizes 0.460 and 0.391. The unlocked mob
        // draws nothing, and neither does the frame after crouch off, so there are two item lines.
        String output = play(null, "crouch on", "mob 2 0 3 locked", "mob 10 0 0 locked", "mob 1 0 1", "frame", "crouch off", "frame");

        assertTrue(Files.readString(configFile()).contains("\"renderDistance\": 16"));
        assertTrue(output.contains("item minecraft:golden_dandelion at (2.00, 1.30, 3.00) size 0.460"), output);
        assertTrue(output.contains("item minecraft:golden_dandelion at (10.00, 1.30, 0.00) size 0.391"), output);
        assertEquals(2, lines(output, "item "), output);
    }

    @Test
    void settingsFileIsRepairedOrResetWhenBad() throws Exception {
        // Numbers out of range are clamped, 100 to 64 and 2.0 to 1.40, and the null showMode falls
        // back to While Crouching. The next run replaces the unreadable file with defaults.
        String output = play("{\"renderDistance\": 100, \"customHeightOffset\": 2.0, \"showMode\": null}", "menu");
        assertTrue(output.contains("Maximum Distance: 64 blocks") && output.contains("Custom Height: 1.40")
                && output.contains("When to Show: While Crouching"), output);

        play("not json {", "quit");
        assertTrue(Files.readString(configFile()).contains("\"showMode\": \"ON_CROUCH\""));
    }

    @Test
    void filtersSkipUnnamedDistantHiddenMobsAndFollowTheShowModeAndMasterSwitch() throws Exception {
        // Range 8 keeps Bob at 2 and Edge at exactly 8 but drops Far at 8.5, and the unnamed and
        // hidden mobs are skipped. Only the two frames with a dandelion in either hand draw,
        // giving 2 + 2 icons.
        String output = play("{\"namedBabyMobMode\": true, \"renderDistance\": 8, \"showMode\": \"WHEN_HOLDING_GOLDEN_DANDELION\"}",
                "mob 0 0 2 locked named Bob", "mob 0 0 8 locked named Edge", "mob 0 0 3 locked", "mob 0 0 8.5 locked named Far",
                "mob 0 0 4 locked named Hid hidden", "frame", "hold off golden_dandelion", "frame", "hold off empty",
                "hold main golden_dandelion", "frame", "menu", "set Enable Indicator false", "save", "close", "frame");

        assertEquals(4, lines(output, "item "), output);
        assertEquals(2, lines(output, "item minecraft:golden_dandelion at (0.00, 1.30, 2.00)"), output);
        assertEquals(2, lines(output, "item minecraft:golden_dandelion at (0.00, 1.30, 8.00)"), output);
    }

    @Test
    void showThroughWallsMarksHiddenMobsWithASeeThroughQuad() throws Exception {
        String output = play("{\"showThroughWalls\": true, \"showMode\": \"ALWAYS\"}", "mob 2 0 3 locked hidden", "frame");

        assertTrue(output.contains("location=age-lock-indicator:pipeline/see_through_item"), output);
        assertTrue(output.contains("depthStencilState=DepthStencilState[depthTest=ALWAYS_PASS, writeDepth=false], cull=false"), output);
        assertEquals(4, lines(output, "  vertex "), output);
        assertEquals(0, lines(output, "item "), output);
    }

    @Test
    void particlesStayInsideTheMobAndAreThrottledPerMobUntilTheLevelChanges() throws Exception {
        String output = play("{\"iconStyle\": \"PARTICLES\", \"showMode\": \"ALWAYS\"}", "mob 2 0 3 locked", "frame", "frame", "tick",
                "frame", "tick", "frame", "tick 5", "frame", "join", "mob 2 0 3 locked", "frame");

        assertEquals(4, lines(output, "particle minecraft:wax_on"), output);
        Matcher position = Pattern.compile("at \\(([-\\d.]+), ([-\\d.]+), ([-\\d.]+)\\)").matcher(output);
        while (position.find()) {
            // Every printed position must lie within 0.23 of the mob's x and z and be no higher
            // than 0.65.
            assertTrue(Math.abs(Double.parseDouble(position.group(1)) - 2) <= 0.23 && Double.parseDouble(position.group(2)) <= 0.65
                    && Math.abs(Double.parseDouble(position.group(3)) - 3) <= 0.23, output);
        }
    }

    @Test
    void outlineStyleMakesLockedMobsGlowAndDrawsNothing() throws Exception {
        String output = play("{\"iconStyle\": \"OUTLINE\"}", "crouch on", "mob 2 0 3 locked", "mob 1 0 1", "frame", "crouch off", "frame");

        assertEquals("outline mob 1", output.lines().filter(line -> !line.startsWith("mob ")).reduce("", String::concat));
    }

    @Test
    void settingsScreenFromModMenuSavesChangesThatTheNextFrameAndStartUse() throws Exception {
        // Custom Height is refused and stays 0.65 until Height is CUSTOM; after that 0.9 sticks.
        // The next frame draws at 1.55 rather than 1.30, and a second run reads 32 back.
        String output = play(null, "menu", "set Custom Height 0.9", "set Height CUSTOM", "set Custom Height 0.9",
                "set Maximum Distance 32", "save", "close", "crouch on", "mob 0 0 2 locked", "frame");

        assertTrue(output.contains("Visibility") && output.contains("Custom Height: 0.65 (unavailable)")
                && output.contains("Custom Height is unavailable") && output.contains("screen: none"), output);
        assertTrue(output.contains("item minecraft:golden_dandelion at (0.00, 1.55, 2.00)"), output);
        String saved = Files.readString(configFile());
        assertTrue(saved.contains("\"renderDistance\": 32") && saved.contains("\"customHeightOffset\": 0.9"), saved);
        assertTrue(play(null, "menu").contains("Maximum Distance: 32 blocks"));
    }
}
