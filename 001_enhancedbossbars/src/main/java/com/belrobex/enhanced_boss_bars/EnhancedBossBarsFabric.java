/*
 * Fabric client entry point: starts the shared mod code on the Fabric platform, then registers the
 * boss bar reload listener so that each client resource reload reaches it.
 */
package com.belrobex.enhanced_boss_bars;

import com.belrobex.enhanced_boss_bars.implementation.FabricPlatform;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.server.packs.PackType;

public class EnhancedBossBarsFabric implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EnhancedBossBars.start(new FabricPlatform());
        ResourceManagerHelper.get(PackType.CLIENT_RESOURCES).registerReloadListener(new BossBarsReloadListener());
    }
}
