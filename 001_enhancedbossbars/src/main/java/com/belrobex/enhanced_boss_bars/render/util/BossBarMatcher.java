package com.belrobex.enhanced_boss_bars.render.util;

import com.belrobex.enhanced_boss_bars.BossBarsManager;
import com.belrobex.enhanced_boss_bars.util.BossBarEntry;
import com.belrobex.enhanced_boss_bars.util.BossBarKey;

/**
 * Matches current boss bar with the BossBarsManager's boss bars list.
 * Handles both generic and specific boss bars.
 * Generic boss bars have the key with type color.
 * Specific boss bar's title matches boss bar's key.
 */
public class BossBarMatcher {
    /**
     * Matches current boss bar with specific or generic boss bar entry.
     * @param name_key name key from client boss bar.
     * @param color color from client boss bar.
     * @return BossBarEntry that matches current boss bar.
     */
    public static BossBarEntry getBossBarEntry(BossBarKey name_key, String color) {
        // A specific entry is used only if it has data and is enabled. Otherwise the generic entry
        // for the colour is returned, which may be null.
        BossBarEntry entry = BossBarsManager.getBossBar(name_key);
        if (entry != null && entry.data() != null && entry.isEnabled()) {
            return entry;
        }
        return BossBarsManager.getBossBar(new BossBarKey(color, BossBarKey.Type.color));
    }
}
