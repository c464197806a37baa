package com.belrobex.enhanced_boss_bars.render.interfaces;

import com.belrobex.enhanced_boss_bars.util.BossBarKey;

import java.util.UUID;

/**
 * Boss bar record containing all required boss bar data.
 */
public record BossBar(UUID uuid, BossBarKey key, String color, float percent, String name) {}
