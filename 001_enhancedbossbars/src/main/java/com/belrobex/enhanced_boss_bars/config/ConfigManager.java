/*
 * Holds the single in-memory Config that the rest of the code reads and edits. It loads that
 * Config from, and saves it to, the platform's config file through ConfigStorage, and normalize
 * repairs the values after a load. initialize must run first, because load and save both use the
 * file path it sets.
 */
package com.belrobex.enhanced_boss_bars.config;

import com.belrobex.enhanced_boss_bars.config.util.BossBarConfig;
import com.belrobex.enhanced_boss_bars.config.util.GeneralConfig;
import com.belrobex.enhanced_boss_bars.interfaces.Platform;
import com.belrobex.enhanced_boss_bars.util.BossBarKey;

import java.nio.file.Path;
import java.util.HashMap;

public final class ConfigManager {

    /**
     * Starts as defaults so the getters work before initialize. load replaces the whole object, so
     * references taken earlier keep pointing at the old one.
     */
    private static Config config = new Config();
    private static Path config_file;

    private ConfigManager() {}

    public static void initialize(Platform platform) {
        config_file = platform.configFile();
        load();
    }

    public static void load() {
        config = ConfigStorage.load(config_file);
    }

    public static void save() {
        ConfigStorage.save(config_file, config);
    }

    public static Config config() {
        return config;
    }

    public static GeneralConfig generalConfig() {
        return config.general;
    }

    public static BossBarConfig barConfig(BossBarKey key) {
        // Adds a default entry under key.id() on first use, so this never returns null and changes
        // made by the caller persist in the map.
        return config.boss_bars.computeIfAbsent(key.id(), id -> new BossBarConfig());
    }

    /**
     * Gson can leave fields null or out of range. For example, scale 7 becomes 4, position_x -5
     * becomes 0, and null map values become default BossBarConfig objects. The same object is
     * mutated and returned.
     */
    static Config normalize(Config config) {
        if (config.general == null) {
            config.general = new GeneralConfig();
        }
        if (config.boss_bars == null) {
            config.boss_bars = new HashMap<>();
        }
        GeneralConfig general = config.general;
        if (general.horizontal_alignment == null) {
            general.horizontal_alignment = GeneralConfig.HorizontalAlignment.Center;
        }
        if (general.vertical_direction == null) {
            general.vertical_direction = GeneralConfig.VerticalDirection.Down;
        }
        general.scale = Math.clamp(general.scale, 1, 4);
        general.position_x = Math.clamp(general.position_x, 0, 100);
        general.position_y = Math.clamp(general.position_y, 0, 100);
        general.max_boss_bars = Math.clamp(general.max_boss_bars, 1, 10);
        config.boss_bars.replaceAll((id, value) -> value == null ? new BossBarConfig() : value);
        return config;
    }
}
