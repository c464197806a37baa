/*
 * Tests how a boss name finds its bar definition, and when a bar counts as being in its second
 * phase. The first test loads four definitions and checks an exact translation match, a match on
 * contained text, and the fallback to the colour's generic bar, including after the specific bar
 * is switched off. The second test traces the second-phase state across health values and
 * cleanups.
 */
package com.belrobex.enhanced_boss_bars;

import static com.belrobex.enhanced_boss_bars.util.BossBarKey.Type.contains;
import static com.belrobex.enhanced_boss_bars.util.BossBarKey.Type.translation;
import static org.junit.jupiter.api.Assertions.*;

import com.belrobex.enhanced_boss_bars.config.ConfigManager;
import com.belrobex.enhanced_boss_bars.render.util.SecondPhaseManager;
import com.belrobex.enhanced_boss_bars.util.BossBarData;
import com.belrobex.enhanced_boss_bars.util.BossBarEntry;
import com.belrobex.enhanced_boss_bars.util.BossBarKey;

import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class BossBarLookupTest extends TestBase {
    @Test
    void matchesByKeyOrFirstContainedTextElseColourGenericBar() {
        // "Slider" loads before "Queen", though the menu sorts "Queen" first.
        load(bar("red", "color", "minecraft", ""), bar("entity.minecraft.wither", "translation", "minecraft", ""),
                bar("Slider", "contains", "minecraft", ""), bar("Queen", "contains", "minecraft", ""));

        BossBarEntry wither = match("entity.minecraft.wither", translation);
        assertEquals("entity.minecraft.wither", wither.key().value());
        assertFalse(wither.generic());
        // Both contained texts occur in this name; the one loaded first wins.
        assertEquals("Slider", match("The Slider Queen", contains).key().value());
        assertEquals("red", match("Stranger", contains).key().value());

        // With the wither switched off, the lookup falls through to the generic red bar, which
        // still carries definition data.
        ConfigManager.barConfig(new BossBarKey("entity.minecraft.wither", translation)).enabled = false;
        BossBarEntry disabled = match("entity.minecraft.wither", translation);
        assertTrue(disabled.generic());
        assertEquals("red", disabled.key().value());
        assertNotNull(disabled.data());
    }

    @Test
    void secondPhaseStartsBelowThresholdAndStaysUntilCleanup() {
        load(bar("entity.minecraft.wither", "translation", "minecraft", ",'threshold_phase':0.5"));
        BossBarData wither = match("entity.minecraft.wither", translation).data();
        UUID id = UUID.randomUUID();

        // At exactly the 0.5 threshold the bar is still in phase one; only a value below the
        // threshold switches it.
        assertFalse(SecondPhaseManager.isSecondPhase(id, wither, 0.5f));
        assertTrue(SecondPhaseManager.isSecondPhase(id, wither, 0.4f));
        assertTrue(SecondPhaseManager.isSecondPhase(id, wither, 0.9f));
        // Cleanup keeps the phase for ids in the given set and forgets all others, so passing the
        // empty set resets this id.
        SecondPhaseManager.cleanup(Set.of(id));
        assertTrue(SecondPhaseManager.isSecondPhase(id, wither, 0.9f));
        SecondPhaseManager.cleanup(Set.of());
        assertFalse(SecondPhaseManager.isSecondPhase(id, wither, 0.9f));
    }
}
