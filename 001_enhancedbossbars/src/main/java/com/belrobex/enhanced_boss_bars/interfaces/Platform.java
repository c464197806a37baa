package com.belrobex.enhanced_boss_bars.interfaces;

import java.nio.file.Path;

/**
 * Loader-specific queries: whether a mod id is loaded, where the config file lives, and a mod's
 * display name.
 */
public interface Platform {
    boolean isModLoaded(String modId);

    Path configFile();

    /**
     * The display name the loader lists for a mod; a mod it doesn't know keeps its id.
     */
    String modName(String modId);
}
