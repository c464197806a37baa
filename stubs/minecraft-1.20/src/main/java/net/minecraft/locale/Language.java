// Stand-in for Minecraft's language table: the host fills it from the packs' en_us.json files.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Language instance = new Language();
    private final Map<String, String> strings = new HashMap<>();

    public static Language getInstance() {
        return instance;
    }

    public void putAll(Map<String, String> more) {
        strings.putAll(more);
    }

    public String getOrDefault(String key) {
        return strings.getOrDefault(key, key);
    }
}
