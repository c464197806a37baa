package com.belrobex.enhanced_boss_bars.interfaces;

import java.nio.file.Path;

/**
 * Loader-specific queries: whether a mod id is loaded, and where the config file lives.
 */
public interface Platform {
    boolean isModLoaded(String modId);

    Path configFile();
}
