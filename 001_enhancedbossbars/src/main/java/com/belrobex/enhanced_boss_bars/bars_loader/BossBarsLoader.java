/*
 * Reads boss bar definitions from JSON resources and registers them with BossBarsManager. Each
 * file under an enhanced_boss_bars folder is parsed into a BossBarDefinition and has its unset
 * texture sizes filled in. A file that names a mod which isn't loaded is dropped; every other file
 * becomes a key plus a BossBarData. After all files are read, the manager migrates old config
 * keys, and the config is saved only if something moved. It then picks one author per key and
 * sorts the definitions.
 */
package com.belrobex.enhanced_boss_bars.bars_loader;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belrobex.enhanced_boss_bars.BossBarsManager;
import com.belrobex.enhanced_boss_bars.config.ConfigManager;
import com.belrobex.enhanced_boss_bars.interfaces.Platform;
import com.belrobex.enhanced_boss_bars.util.BossBarData;
import com.belrobex.enhanced_boss_bars.util.BossBarKey;

import java.io.Reader;
import java.util.Map;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BossBarsLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger("Enhanced Boss Bars");
    /**
     * IdentifierAdapter is registered so that Gson can read the ResourceLocation fields.
     */
    private static final Gson GSON = new GsonBuilder()
        .registerTypeAdapter(ResourceLocation.class, new IdentifierAdapter())
        .create();
    
    public static void load(ResourceManager resourceManager, Platform platform) {
        // Load bossbars
        Map<ResourceLocation, Resource> resources = resourceManager.listResources("enhanced_boss_bars",
            (location -> location.getPath().endsWith(".json"))
        );

        LOGGER.info("Found {} boss bar files", resources.size());
        for (ResourceLocation id : resources.keySet()) {
            LOGGER.info("Found: {}", id);
        }

        // Each file is handled on its own. Any exception while opening, parsing or registering it
        // is logged together with the file's location, and the loop moves on, so one bad file does
        // not stop the others.
        for (Map.Entry<ResourceLocation, Resource> entry : resources.entrySet()) {
            try (Reader reader = entry.getValue().openAsReader()) {
                BossBarDefinition json = GSON.fromJson(reader, BossBarDefinition.class);
                // This must run before BossBarData is built, because the sizes are passed on
                // exactly as they are. An empty file parses to null and fails here, which lands in
                // the catch below.
                applyTextureSizeDefaults(json);

                // A bar is kept when its mod is loaded, when mod_id is empty, or when it is
                // minecraft. For example, mod_id "examplemod" with that mod absent is skipped
                // without any log line.
                if (!platform.isModLoaded(json.mod_id) && !Objects.equals(json.mod_id, "") && !Objects.equals(json.mod_id, "minecraft")) continue;

                // Files that share a key and type become variants in one list, whereas color keys
                // replace one another.
                BossBarsManager.registerBossBar(
                    new BossBarKey(json.key, json.type),
                    new BossBarData(
                        json.author,
                        json.mod_id,
                        json.health_background_texture,
                        json.health_color_texture,
                        json.overlay_texture,

                        json.health_bar_width,
                        json.health_bar_height,
                        json.health_offset_x,
                        json.health_offset_y,
                        json.overlay_width,
                        json.overlay_height,
                        json.overlay_offset_x,
                        json.overlay_offset_y,

                        json.health_background_texture_width,
                        json.health_background_texture_height,
                        json.health_color_texture_width,
                        json.health_color_texture_height,
                        json.overlay_texture_width,
                        json.overlay_texture_height,

                        json.health_background_texture_coord_x,
                        json.health_background_texture_coord_y,
                        json.health_color_texture_coord_x,
                        json.health_color_texture_coord_y,
                        json.overlay_texture_coord_x,
                        json.overlay_texture_coord_y,

                        json.second_phase_health_background_texture,
                        json.second_phase_health_color_texture,
                        json.second_phase_overlay_texture,
                        json.second_phase_overlay_width,
                        json.second_phase_overlay_height,
                        json.second_phase_overlay_offset_x,
                        json.second_phase_overlay_offset_y,
                        json.second_phase_health_background_texture_width,
                        json.second_phase_health_background_texture_height,
                        json.second_phase_health_color_texture_width,
                        json.second_phase_health_color_texture_height,
                        json.second_phase_overlay_texture_width,
                        json.second_phase_overlay_texture_height,

                        json.second_phase_health_background_texture_coord_x,
                        json.second_phase_health_background_texture_coord_y,
                        json.second_phase_health_color_texture_coord_x,
                        json.second_phase_health_color_texture_coord_y,
                        json.second_phase_overlay_texture_coord_x,
                        json.second_phase_overlay_texture_coord_y,
                        json.threshold_phase,
                        json.health_bar_before_overlay
                    )
                );
            } catch (Exception e) {
                LOGGER.error("Couldn't load boss bar {}", entry.getKey(), e);
            }
        }

        // Migration runs before author selection, and the config is written only when at least one
        // entry was moved.
        if (BossBarsManager.migrateTranslatedConfigKeys()) {
            ConfigManager.save();
        }
        // Selection runs before sorting, so boss_bars keeps the pre-sort order, which is the order
        // contains lookups scan.
        BossBarsManager.applyAuthorSelections();
        BossBarsManager.sortBossBarDefinitions();
    }

    /**
     * Fills each unset boxed size from its closest given value. The first-phase texture sizes are
     * filled first so that the second-phase fallbacks copy them. For example, with
     * health_bar_width 182 and no texture widths, health_background_texture_width becomes 182, and
     * second_phase_health_background_texture_width then becomes 182 as well. An explicit 0 in the
     * file is not null, so it is kept.
     */
    private static void applyTextureSizeDefaults(BossBarDefinition json) {
        if (json.health_background_texture_width == null) json.health_background_texture_width = json.health_bar_width;
        if (json.health_background_texture_height == null) json.health_background_texture_height = json.health_bar_height;
        if (json.health_color_texture_width == null) json.health_color_texture_width = json.health_bar_width;
        if (json.health_color_texture_height == null) json.health_color_texture_height = json.health_bar_height;
        // Overlay texture size falls back to the drawn overlay size, just as the health textures
        // fall back to the health bar size.
        if (json.overlay_texture_width == null) json.overlay_texture_width = json.overlay_width;
        if (json.overlay_texture_height == null) json.overlay_texture_height = json.overlay_height;

        // The second-phase overlay size and offsets fall back to the first-phase drawn overlay
        // values, not to the texture sizes.
        if (json.second_phase_overlay_width == null) json.second_phase_overlay_width = json.overlay_width;
        if (json.second_phase_overlay_height == null) json.second_phase_overlay_height = json.overlay_height;
        if (json.second_phase_overlay_offset_x == null) json.second_phase_overlay_offset_x = json.overlay_offset_x;
        if (json.second_phase_overlay_offset_y == null) json.second_phase_overlay_offset_y = json.overlay_offset_y;
        if (json.second_phase_health_background_texture_width == null) json.second_phase_health_background_texture_width = json.health_background_texture_width;
        if (json.second_phase_health_background_texture_height == null) json.second_phase_health_background_texture_height = json.health_background_texture_height;
        if (json.second_phase_health_color_texture_width == null) json.second_phase_health_color_texture_width = json.health_color_texture_width;
        if (json.second_phase_health_color_texture_height == null) json.second_phase_health_color_texture_height = json.health_color_texture_height;
        if (json.second_phase_overlay_texture_width == null) json.second_phase_overlay_texture_width = json.overlay_texture_width;
        if (json.second_phase_overlay_texture_height == null) json.second_phase_overlay_texture_height = json.overlay_texture_height;
    }
}
