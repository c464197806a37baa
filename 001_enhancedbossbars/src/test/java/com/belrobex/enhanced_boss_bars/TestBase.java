/*
 * Base class for the tests. Each test gets a fresh settings file in its own temporary folder, an
 * empty bar registry and no second-phase state. bar() builds definition JSON, load() hands it to
 * the real loader as one pack, and match() looks bars up with red as the boss bar colour.
 */
package com.belrobex.enhanced_boss_bars;

import com.belrobex.enhanced_boss_bars.bars_loader.BossBarsLoader;
import com.belrobex.enhanced_boss_bars.interfaces.Platform;
import com.belrobex.enhanced_boss_bars.render.util.BossBarMatcher;
import com.belrobex.enhanced_boss_bars.render.util.SecondPhaseManager;
import com.belrobex.enhanced_boss_bars.util.BossBarEntry;
import com.belrobex.enhanced_boss_bars.util.BossBarKey;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Shared setup: fresh settings in a temp folder, no bars, no second phases; packs built from JSON strings. */
abstract class TestBase {
    static {
        // Translations the tests rely on: the wither's display name, plus two names whose order
        // shows sorting by translated text.
        Language.getInstance().putAll(Map.of("entity.minecraft.wither", "Wither", "entity.zmod.z", "Apple", "entity.zmod.y", "banana"));
    }

    record TestPlatform(Path configFile) implements Platform {
        public boolean isModLoaded(String modId) {
            // Only amod and zmod count as installed, so the loader skips bars naming any other mod
            // id listed in the tests.
            return Set.of("amod", "zmod").contains(modId);
        }

        public String modName(String modId) {
            // The display names sort the other way round from the ids.
            return Map.of("amod", "Beta Mod", "zmod", "Alpha Mod").getOrDefault(modId, modId);
        }
    }

    @TempDir
    Path dir;
    Path configFile;

    @BeforeEach
    void reset() {
        // The file need not exist; some tests check whether anything created it.
        configFile = dir.resolve("config/enhanced_boss_bars.json");
        EnhancedBossBars.start(new TestPlatform(configFile));
        BossBarsManager.clear();
        // An empty set of live ids drops every second-phase record.
        SecondPhaseManager.cleanup(Set.of());
    }

    /** A 182x5 bar under a 200x20 overlay; more is appended to the JSON object. Single quotes stand for double. */
    static String bar(String key, String type, String mod, String more) {
        return "{'key':'%s','type':'%s','mod_id':'%s','health_background_texture':'t:bg','health_color_texture':'t:fill','overlay_texture':'t:over','health_bar_width':182,'health_bar_height':5,'overlay_width':200,'overlay_height':20%s}"
                .formatted(key, type, mod, more);
    }

    /** Loads the given files, in order, as one pack. */
    static void load(String... files) {
        Map<ResourceLocation, Resource> pack = new LinkedHashMap<>();
        for (String file : files) {
            byte[] bytes = file.replace('\'', '"').getBytes(StandardCharsets.UTF_8);
            // Files are named 0.json, 1.json and so on in argument order, and the LinkedHashMap
            // keeps that order for the loader.
            pack.put(ResourceLocation.parse("test:enhanced_boss_bars/" + pack.size() + ".json"), new Resource(() -> new ByteArrayInputStream(bytes)));
        }
        // This resource manager ignores the requested path and filter and returns the whole pack.
        BossBarsLoader.load((path, filter) -> pack, EnhancedBossBars.platform());
    }

    static BossBarEntry match(String name, BossBarKey.Type type) {
        return BossBarMatcher.getBossBarEntry(new BossBarKey(name, type), "red");
    }
}
