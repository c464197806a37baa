/*
 * Responds to each resource reload by wiping all registered boss bars and loading them again from
 * the new resources.
 */
package com.belrobex.enhanced_boss_bars;

import com.belrobex.enhanced_boss_bars.bars_loader.BossBarsLoader;

import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BossBarsReloadListener implements ResourceManagerReloadListener {
    private static final Logger LOGGER = LoggerFactory.getLogger("Enhanced Boss Bars");

    @Override
    public void onResourceManagerReload(ResourceManager pResourceManager) {
		LOGGER.info("BossBarsReloadListener reloading...");
		// Registration only adds entries, so clearing first stops bars from removed packs from
		// surviving the reload.
		BossBarsManager.clear();
		BossBarsLoader.load(pResourceManager, EnhancedBossBars.platform());
    }
}
