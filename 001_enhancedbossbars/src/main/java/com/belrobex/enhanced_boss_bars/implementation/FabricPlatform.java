/*
 * Answers the Platform queries through FabricLoader: the config file path in its config directory,
 * whether a mod is loaded, and a mod's display name.
 */
package com.belrobex.enhanced_boss_bars.implementation;

import com.belrobex.enhanced_boss_bars.interfaces.Platform;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class FabricPlatform implements Platform {
    @Override
    public Path configFile() {
        return FabricLoader.getInstance()
                .getConfigDir()
                .resolve("enhanced-boss-bars.json");
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public String modName(String modId) {
        // With no container for the id, the id itself is returned as the name.
        return FabricLoader.getInstance().getModContainer(modId).map(mod -> mod.getMetadata().getName()).orElse(modId);
    }
}
