/*
 * Tests the settings file round trip: defaults when the file is missing or unreadable, clamping
 * and filling when values are out of range or absent, and saved values surviving a restart.
 */
package com.belrobex.enhanced_boss_bars;

import static org.junit.jupiter.api.Assertions.*;

import com.belrobex.enhanced_boss_bars.config.ConfigManager;
import com.belrobex.enhanced_boss_bars.config.util.GeneralConfig;
import com.belrobex.enhanced_boss_bars.config.util.GeneralConfig.HorizontalAlignment;
import com.belrobex.enhanced_boss_bars.util.BossBarKey;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConfigTest extends TestBase {
    void startWith(String json) throws IOException {
        Files.createDirectories(configFile.getParent());
        // Single quotes in the test JSON become double quotes.
        Files.writeString(configFile, json.replace('\'', '"'));
        // Restarting with the same platform reloads the settings from the file just written.
        EnhancedBossBars.start(EnhancedBossBars.platform());
    }

    static List<Object> general() {
        GeneralConfig g = ConfigManager.generalConfig();
        // Same order as the expected lists below: scale, position_x, position_y, max_boss_bars,
        // alignment, override.
        return List.of(g.scale, g.position_x, g.position_y, g.max_boss_bars, g.horizontal_alignment, g.override_all_boss_bars);
    }

    @Test
    void missingOrBrokenFileGivesDefaults() throws IOException {
        List<Object> defaults = List.of(3, 50, 1, 3, HorizontalAlignment.Center, false);
        assertEquals(defaults, general());
        // Defaults are not written to disk until something saves.
        assertFalse(Files.exists(configFile));

        // Truncated JSON: none of its values are taken.
        startWith("{'general':{'scale':2,'override_all_boss_bars':true");
        assertEquals(defaults, general());
    }

    @Test
    void numbersAreClampedAndMissingValuesFilled() throws IOException {
        startWith("{'general':{'scale':7,'position_x':-5,'position_y':150,'max_boss_bars':0,'horizontal_alignment':'Middle'},'boss_bars':{'x':null}}");
        // Scale 7 clamps to 4, position_x -5 to 0, position_y 150 to 100 and max_boss_bars 0 to 1;
        // the unknown alignment "Middle" falls back to Center.
        assertEquals(List.of(4, 0, 100, 1, HorizontalAlignment.Center, false), general());
        // A null bar entry is replaced by default settings, which are enabled.
        assertTrue(ConfigManager.config().boss_bars.get("x").enabled);
    }

    @Test
    void savedSettingsLoadBack() {
        GeneralConfig g = ConfigManager.generalConfig();
        g.scale = 2;
        g.horizontal_alignment = HorizontalAlignment.Right;
        g.override_all_boss_bars = true;
        ConfigManager.barConfig(new BossBarKey("boss", BossBarKey.Type.translation)).selected_author = "me";
        ConfigManager.save();

        EnhancedBossBars.start(EnhancedBossBars.platform());
        // start builds new settings objects rather than keeping the old ones.
        assertNotSame(g, ConfigManager.generalConfig());
        assertEquals(List.of(2, 50, 1, 3, HorizontalAlignment.Right, true), general());
        assertEquals("me", ConfigManager.config().boss_bars.get("boss").selected_author);
    }
}
