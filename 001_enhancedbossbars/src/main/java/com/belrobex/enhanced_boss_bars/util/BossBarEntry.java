/*
 * Pairs a boss bar key with its render data and generic flag; enabled state comes from
 * ConfigManager.
 */
package com.belrobex.enhanced_boss_bars.util;

import com.belrobex.enhanced_boss_bars.config.ConfigManager;

public record BossBarEntry(
        BossBarKey key,
        BossBarData data,
        boolean generic
) {
    public boolean isEnabled() {
        return ConfigManager.barConfig(key).enabled;
    }
}
