// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

public final class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    public static void loadFromJson(InputStream stream) {
        // Stores each value exactly as written, while Minecraft first rewrites unsupported format
        // codes to %s.
        JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject()
                .entrySet().forEach(entry -> TRANSLATIONS.put(entry.getKey(), entry.getValue().getAsString()));
    }

    // An unknown key shows itself.
    public static String getOrDefault(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
