package com.belrobex.enhanced_boss_bars.util;

/**
 * Identifies a boss bar definition: a translation key, text contained in a literal name, or a boss
 * bar colour for the generic bars. The Type constants are spelled as the JSON files spell them.
 */
public record BossBarKey(String value, Type type) {
    public enum Type {
        translation,
        contains,
        color
    }

    /**
     * The key of this bar's entry in the settings map.
     */
    public String id() {
        return value;
    }
}
