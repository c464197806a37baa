/*
 * Tests loading bar definitions from packs into BossBarsManager. It covers defaults for sizes left
 * out, skipping files that fail to parse or that name an absent mod, and moving settings stored
 * under a boss's translated name to its translation key. It also covers choosing among several
 * authors of one bar and the menu order of definitions.
 */
package com.belrobex.enhanced_boss_bars;

import static org.junit.jupiter.api.Assertions.*;

import com.belrobex.enhanced_boss_bars.config.ConfigManager;
import com.belrobex.enhanced_boss_bars.config.ConfigStorage;
import com.belrobex.enhanced_boss_bars.config.util.BossBarConfig;
import com.belrobex.enhanced_boss_bars.util.BossBarData;
import com.belrobex.enhanced_boss_bars.util.BossBarKey;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class BossBarsLoaderTest extends TestBase {
    /**
     * TestBase sets the translation of this key to "Wither".
     */
    static final BossBarKey WITHER = new BossBarKey("entity.minecraft.wither", BossBarKey.Type.translation);

    static List<String> keys() {
        // The definition keys in map iteration order, which the last test treats as the menu
        // order.
        return BossBarsManager.getAllBossBarDefinitions().keySet().stream().map(BossBarKey::value).toList();
    }

    @Test
    void unsetTextureSizesDefaultToDrawnSizes() {
        load(bar(WITHER.value(), "translation", "minecraft", ",'health_background_texture_width':256,'overlay_offset_x':3"));
        BossBarData d = BossBarsManager.getBossBar(WITHER).data();
        // Sizes that are not given fall back to the drawn sizes: the health textures to 182x5 and
        // the overlay to 200x20. Second-phase values copy the first phase's, including the
        // explicit 256 and the offset of 3.
        assertEquals(List.of(256, 5, 182, 5, 200, 20, 200, 20, 3, 256, 182, 20),
                List.of(d.health_background_texture_width(), d.health_background_texture_height(), d.health_color_texture_width(),
                        d.health_color_texture_height(), d.overlay_texture_width(), d.overlay_texture_height(), d.second_phase_overlay_width(),
                        d.second_phase_overlay_height(), d.second_phase_overlay_offset_x(), d.second_phase_health_background_texture_width(),
                        d.second_phase_health_color_texture_width(), d.second_phase_overlay_texture_height()));
    }

    @Test
    void brokenFilesAndBarsOfAbsentModsAreSkipped() {
        // "{" and the empty file fail to parse, and "gone" is not loaded on TestPlatform;
        // minecraft is not in TestPlatform's loaded set either, yet the wither bar stays.
        load("{", "", bar("entity.gone.x", "translation", "gone", ""), bar("entity.amod.x", "translation", "amod", ""), bar(WITHER.value(), "translation", "minecraft", ""));
        assertEquals(List.of(WITHER.value(), "entity.amod.x"), keys());
        assertFalse(Files.exists(configFile), "nothing migrated, nothing saved");
    }

    @Test
    void settingsUnderTranslatedNameMoveToTranslationKey() {
        BossBarConfig old = new BossBarConfig();
        old.enabled = false;
        // Settings stored under the display name "Wither" before loading.
        ConfigManager.config().boss_bars.put("Wither", old);
        load(bar(WITHER.value(), "translation", "minecraft", ""));
        // The same object is moved, not copied, and the move is written to the settings file.
        assertSame(old, ConfigManager.barConfig(WITHER));
        assertFalse(ConfigManager.config().boss_bars.containsKey("Wither"));
        assertFalse(ConfigStorage.load(configFile).boss_bars.get(WITHER.value()).enabled);
    }

    @Test
    void configuredAuthorIsChosenElseFirstLoaded() {
        ConfigManager.barConfig(WITHER).selected_author = "second";
        // Two files define the same key, one per author.
        load(bar(WITHER.value(), "translation", "minecraft", ",'author':'first'"), bar(WITHER.value(), "translation", "minecraft", ",'author':'second'"));
        assertEquals("second", BossBarsManager.getBossBar(WITHER).data().author());

        ConfigManager.barConfig(WITHER).selected_author = "removed";
        // When the selected author is no longer present, the first loaded definition is used and
        // the selection is rewritten to match it.
        BossBarsManager.applyAuthorSelections();
        assertEquals("first", BossBarsManager.getBossBar(WITHER).data().author());
        assertEquals("first", ConfigManager.barConfig(WITHER).selected_author);
    }

    @Test
    void sortedMinecraftFirstThenModNameThenBossName() {
        // amod is shown as "Beta Mod", zmod as "Alpha Mod"; entity.zmod.z reads "Apple", entity.zmod.y "banana".
        load(bar("entity.amod.x", "translation", "amod", ""), bar("entity.zmod.y", "translation", "zmod", ""),
                bar("entity.zmod.z", "translation", "zmod", ""), bar(WITHER.value(), "translation", "minecraft", ""));
        // Minecraft comes first. zmod follows, because its display name "Alpha Mod" sorts before
        // amod's "Beta Mod" even though the ids sort the other way. Within zmod, bars sort by
        // translated name, so "Apple" comes before "banana".
        assertEquals(List.of(WITHER.value(), "entity.zmod.z", "entity.zmod.y", "entity.amod.x"), keys());
    }
}
