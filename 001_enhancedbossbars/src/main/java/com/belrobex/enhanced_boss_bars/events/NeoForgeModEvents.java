/*
 * Hooks client resource reloading by registering one BossBarsReloadListener when the loader asks
 * for client reload listeners, logging a line first so the registration shows in the log.
 */
package com.belrobex.enhanced_boss_bars.events;

import com.belrobex.enhanced_boss_bars.BossBarsReloadListener;
import com.belrobex.enhanced_boss_bars.EnhancedBossBars;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;

public class NeoForgeModEvents {

    @SubscribeEvent
    public static void registerClientReloadListeners(RegisterClientReloadListenersEvent event) {
        EnhancedBossBars.LOGGER.info("Registering BossBarsReloadListener...");
        event.registerReloadListener(new BossBarsReloadListener());
    }
}
