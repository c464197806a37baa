/*
 * Root object that Gson converts to and from JSON, holding the general settings and per-boss
 * settings keyed by id string.
 */
package com.belrobex.enhanced_boss_bars.config;

import com.belrobex.enhanced_boss_bars.config.util.BossBarConfig;
import com.belrobex.enhanced_boss_bars.config.util.GeneralConfig;

import java.util.HashMap;
import java.util.Map;

public class Config {
    public GeneralConfig general = new GeneralConfig();
    public Map<String, BossBarConfig> boss_bars = new HashMap<>();
}
