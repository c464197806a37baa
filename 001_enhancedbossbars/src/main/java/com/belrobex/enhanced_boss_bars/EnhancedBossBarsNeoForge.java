/*
 * NeoForge entry point, whose constructor the loader calls with the mod event bus and the
 * container. It starts the shared code on the NeoForge platform, hooks one handler class to the
 * mod bus and another to the game bus, and registers the Cloth Config screen as the mod's settings
 * screen.
 */
package com.belrobex.enhanced_boss_bars;

import com.belrobex.enhanced_boss_bars.config.ClothConfigScreen;
import com.belrobex.enhanced_boss_bars.events.NeoForgeClientEvents;
import com.belrobex.enhanced_boss_bars.events.NeoForgeModEvents;
import com.belrobex.enhanced_boss_bars.implementation.NeoForgePlatform;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

@Mod(EnhancedBossBars.MODID)
public class EnhancedBossBarsNeoForge {
    public EnhancedBossBarsNeoForge(IEventBus modEventBus, ModContainer modContainer) {
        EnhancedBossBars.start(new NeoForgePlatform());
        modEventBus.register(NeoForgeModEvents.class);
        NeoForge.EVENT_BUS.register(NeoForgeClientEvents.class);
        // The factory runs only when the screen is opened, building it on top of the screen it was
        // opened from.
        modContainer.registerExtensionPoint(IConfigScreenFactory.class, (container, parent) -> ClothConfigScreen.create(parent));
    }
}
