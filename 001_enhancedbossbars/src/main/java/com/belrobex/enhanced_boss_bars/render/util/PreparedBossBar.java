package com.belrobex.enhanced_boss_bars.render.util;

import com.belrobex.enhanced_boss_bars.render.interfaces.BossBar;
import com.belrobex.enhanced_boss_bars.util.BossBarEntry;

/**
 * Client boss bar prepared for rendering, together with its matched entry and resolved textures.
 */
public record PreparedBossBar(BossBar client_boss_bar, BossBarEntry entry, BossBarTextures textures) {}
