package com.belrobex.enhanced_boss_bars.config.util;

/**
 * Per-boss-bar settings. enabled defaults to true, and selected_author starts as null.
 */
public class BossBarConfig {
    public boolean enabled = true;

    // The selected boss bar author.
    public String selected_author;
}
