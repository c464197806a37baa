// Stand-in for Minecraft 1.16.5's client translation (SRG names): a language table the host fills.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;

public class I18n {
    /** Host hook: translation key to text. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    /** format: the key itself when missing. */
    public static String func_135052_a(String key, Object... args) {
        String text = LANGUAGE.getOrDefault(key, key);
        return args.length == 0 ? text : String.format(text, args);
    }
}
