// Stand-in for Minecraft's main: starts the client with the mods' client entrypoints, then plays typed commands (see README) instead of a window.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.YetAnotherConfigLib;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws IOException {
        Minecraft minecraft = Minecraft.getInstance();
        // Unlike Minecraft's main, which parses launch options and opens a window, this runs
        // client entrypoints, then reads commands from standard input until end of input or a quit
        // line.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            try {
                if (!line.isBlank()) {
                    run(minecraft, line.trim().split("\\s+"));
                }
            } catch (RuntimeException exception) {
                System.out.println("error: " + exception.getMessage());
            }
        }
    }

    private static void run(Minecraft minecraft, String[] words) {
        LocalPlayer player = minecraft.player;
        switch (words[0]) {
            case "mob" -> {
                List<String> flags = Arrays.asList(words).subList(4, words.length);
                int named = flags.indexOf("named");
                AgeableMob mob = new AgeableMob(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                        flags.contains("locked"), named < 0 ? null : flags.get(named + 1), flags.contains("hidden"));
                minecraft.level.addEntity(mob);
                System.out.println("mob " + mob.getId());
            }
            case "remove" -> {
                if (!minecraft.level.removeEntity(Integer.parseInt(words[1]))) {
                    System.out.println("no mob " + words[1]);
                }
            }
            case "crouch" -> player.crouching = words[1].equals("on");
            case "hold" -> {
                ItemStack stack = switch (words[2]) {
                    case "golden_dandelion" -> new ItemStack(Items.GOLDEN_DANDELION);
                    case "empty" -> ItemStack.EMPTY;
                    default -> throw new IllegalArgumentException("unknown item " + words[2]);
                };
                if (words[1].equals("main")) {
                    player.mainHand = stack;
                } else {
                    player.offHand = stack;
                }
            }
            case "tick" -> minecraft.level.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "join" -> minecraft.level = new ClientLevel();
            case "frame" -> minecraft.renderFrame(words.length > 1 ? Float.parseFloat(words[1]) : 0.0F);
            case "menu" -> {
                for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                    minecraft.setScreen(api.getModConfigScreenFactory().create(minecraft.screen));
                }
                minecraft.screen.render();
            }
            case "set" -> settings(minecraft).set(String.join(" ", Arrays.copyOfRange(words, 1, words.length - 1)), words[words.length - 1]);
            case "save" -> settings(minecraft).save();
            case "close" -> {
                settings(minecraft).onClose();
                System.out.println("screen: " + (minecraft.screen == null ? "none" : minecraft.screen.getTitle().getString()));
            }
            default -> System.out.println("unknown command: " + words[0]);
        }
    }

    private static YetAnotherConfigLib.ConfigScreen settings(Minecraft minecraft) {
        if (minecraft.screen instanceof YetAnotherConfigLib.ConfigScreen screen) {
            return screen;
        }
        throw new IllegalStateException("no settings screen is open");
    }
}
