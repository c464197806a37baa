/*
 * Forge side of the Platform hooks: the settings file sits inside the loader's config folder, and
 * mod presence and display names come from Forge's mod list.
 */
package com.belrobex.enhanced_boss_bars.implementation;

import com.belrobex.enhanced_boss_bars.interfaces.Platform;

import java.nio.file.Path;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLPaths;

public class ForgePlatform implements Platform {
    @Override
    public Path configFile() {
        return FMLPaths.CONFIGDIR.get().resolve("enhanced_boss_bars.json");
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public String modName(String modId) {
        // Falls back to the id itself when no mod with that id is loaded, so callers still get a
        // name to show.
        return ModList.get().getModContainerById(modId).map(mod -> mod.getModInfo().getDisplayName()).orElse(modId);
    }
}
