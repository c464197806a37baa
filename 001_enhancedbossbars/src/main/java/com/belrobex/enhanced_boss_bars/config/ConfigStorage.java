/*
 * Reads and writes Config as pretty-printed UTF-8 JSON using Gson. Loading never throws: a
 * missing, empty or malformed file yields default values, and read or parse errors are logged.
 */
package com.belrobex.enhanced_boss_bars.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.belrobex.enhanced_boss_bars.EnhancedBossBars;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ConfigStorage {

    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .create();

    private ConfigStorage() {}

    public static Config load(Path file) {
        // When the file is missing, fresh defaults are returned without passing through normalize.
        if (!Files.exists(file)) {
            return new Config();
        }

        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            // Gson's fromJson returns null for an empty file, which is why the code falls back to
            // a new Config before normalizing.
            Config config = GSON.fromJson(reader, Config.class);
            return ConfigManager.normalize(config != null ? config : new Config());
        } catch (IOException | JsonParseException e) {
            EnhancedBossBars.LOGGER.error("Can't load configuration from {}", file, e);
            return new Config();
        }
    }

    public static void save(Path file, Config config) {
        try {
            Path parent = file.getParent();
            // getParent is null for a bare file name, which then resolves against the working
            // directory, so there are no directories to create.
            if (parent != null) {
                Files.createDirectories(parent);
            }

            // The writer truncates any existing file. Failures are only logged, so a caller of
            // save cannot tell that it failed.
            try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            EnhancedBossBars.LOGGER.error("Can't save configuration on {}", file, e);
        }
    }
}
