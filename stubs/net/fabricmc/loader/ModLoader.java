// Stand-in for Fabric Loader: loads each mod's lang file and calls its entrypoints.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.locale.Language;

public final class ModLoader {
    private static boolean loaded;

    // Once per JVM: later calls do nothing.
    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        ClassLoader classLoader = ModLoader.class.getClassLoader();
        try {
            for (URL url : Collections.list(classLoader.getResources("fabric.mod.json"))) {
                JsonObject mod = JsonParser.parseReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)).getAsJsonObject();
                // Fabric Loader reads no lang files; this stub loads each mod's en_us file before
                // its entrypoints.
                Language.loadFromJson(classLoader.getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json"));
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                for (JsonElement main : entrypoints.getAsJsonArray("main")) {
                    ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
                }
                // Runs client entrypoints always; Fabric calls them only on the physical client.
                for (JsonElement client : entrypoints.getAsJsonArray("client")) {
                    ((ClientModInitializer) Class.forName(client.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load mods", e);
        }
    }
}
