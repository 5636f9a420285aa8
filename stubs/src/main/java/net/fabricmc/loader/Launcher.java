package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.entrypoint.PreLaunchEntrypoint;
import net.minecraft.client.Minecraft;

/**
 * Stand-in for Fabric Loader: runs the entrypoints that fabric.mod.json names, pre-launch ones
 * before the game stand-in starts and main ones after, as Fabric does.
 */
public class Launcher {
    /**
     * Starts the mod on the classpath and the game stand-in.
     */
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(
                Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        run(entrypoints, "preLaunch", entrypoint -> ((PreLaunchEntrypoint) entrypoint).onPreLaunch());
        new Minecraft();
        run(entrypoints, "main", entrypoint -> ((ModInitializer) entrypoint).onInitialize());
    }

    private static void run(JsonObject entrypoints, String phase, Consumer<Object> call) throws ReflectiveOperationException {
        if (!entrypoints.has(phase)) {
            return;
        }
        for (JsonElement name : entrypoints.getAsJsonArray(phase)) {
            System.out.println("Running " + phase + " entrypoint " + name.getAsString());
            call.accept(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
    }
}
