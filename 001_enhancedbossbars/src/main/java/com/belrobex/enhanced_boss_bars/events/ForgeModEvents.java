/*
 * Registers a BossBarsReloadListener with Forge's client reload listener event, logging first, so
 * the mod's boss bar data is reloaded along with client resources.
 */
package com.belrobex.enhanced_boss_bars.events;

import com.belrobex.enhanced_boss_bars.BossBarsReloadListener;
import com.belrobex.enhanced_boss_bars.EnhancedBossBars;

import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ForgeModEvents {
    @SubscribeEvent
    public static void registerClientReloadListeners(final RegisterClientReloadListenersEvent event) {
        EnhancedBossBars.LOGGER.info("Registering BossBarsReloadListener...");

        event.registerReloadListener(new BossBarsReloadListener());
    }
}
