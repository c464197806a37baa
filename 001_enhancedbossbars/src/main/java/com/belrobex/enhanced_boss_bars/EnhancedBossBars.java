/*
 * Forge entry point for a client mod that decorates boss bars. The constructor hands a Forge
 * platform to start, which loads settings, then registers listeners and the config screen factory.
 * Last it records which of a fixed set of boss mods are loaded and fills a lookup from boss
 * display names to entity translation keys. The static platform, installed-mod list and name map
 * are shared state that other code reads after construction.
 */
package com.belrobex.enhanced_boss_bars;

import com.belrobex.enhanced_boss_bars.config.ClothConfigScreen;
import com.belrobex.enhanced_boss_bars.config.ConfigManager;
import com.belrobex.enhanced_boss_bars.events.ForgeClientEvents;
import com.belrobex.enhanced_boss_bars.events.ForgeModEvents;
import com.belrobex.enhanced_boss_bars.implementation.ForgePlatform;
import com.belrobex.enhanced_boss_bars.interfaces.Platform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Forge builds one instance of this class at load time, and MODID is the id it is matched by.
 */
@Mod(EnhancedBossBars.MODID)
public class EnhancedBossBars
{
    public static final String MODID = "enhanced_boss_bars";
    public static final Logger LOGGER = LoggerFactory.getLogger("Enhanced Boss Bars");

    /**
     * The running loader's platform, set by that loader's start.
     */
    private static Platform platform;

    /**
     * Candidate mod ids, checked in this order, so loaded ones land in ModInstalledIDs in the same
     * order.
     */
    public static final List<String> ModListsID = List.of(
        "mowziesmobs",
        "cataclysm",
        "bosses_of_mass_destruction",
        "witherstormmod",
        "meetyourfight",
        "alexsmobs",
        "aether"
    );

    /**
     * Filled only by checkInstalledMods. Entries are appended without a duplicate check, so
     * calling that method again adds each loaded id a second time.
     */
    public static final List<String> ModInstalledIDs = new ArrayList<>();

    // Boss bar display name -> entity translation key
    static final Map<String, String> BossNametoTranslatable = new HashMap<>();

    public EnhancedBossBars()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Runs before any other step so that platform and the config are set before anything reads
        // them.
        start(new ForgePlatform());
        modEventBus.addListener(this::onClientSetup);
        modEventBus.register(ForgeModEvents.class);
        // The supplier only builds the factory, and ClothConfigScreen.create runs when a player
        // opens the mod's config screen, receiving the screen to return to.
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> ClothConfigScreen.create(parent)));
        
        // Subscribes this instance to the game-wide bus rather than the mod bus used above.
        MinecraftForge.EVENT_BUS.register(this);

        checkInstalledMods();
    }
	
	private void onClientSetup(FMLClientSetupEvent event) {
		// Registered only on client setup, so a dedicated server never registers the renderer.
		MinecraftForge.EVENT_BUS.register(ForgeClientEvents.class);
    }

    /**
     * Each loader's start calls this first: the settings are read from that loader's config file.
     */
    public static void start(Platform running) {
        platform = running;
        ConfigManager.initialize(running);
    }

    public static Platform platform() {
        return platform;
    }

    /**
     * Delegates to the platform set by start and throws NullPointerException if start has not run
     * yet.
     */
    public static String getModName(String modId) {
        return platform.modName(modId);
    }

    public static void checkInstalledMods() {
        ModList modList = ModList.get();

        // A membership check runs for each candidate, so a mod that is not loaded simply
        // contributes nothing.
        for (String modID : ModListsID) {
            if (modList.isLoaded(modID)) {
                ModInstalledIDs.add(modID);
            }
        }

        // The two vanilla bosses are mapped whether or not any other mod is present.
        BossNametoTranslatable.put("Ender Dragon", "entity.minecraft.ender_dragon");
        BossNametoTranslatable.put("Wither", "entity.minecraft.wither");

        // Each block depends on the list built above. For example, with cataclysm loaded, "Ignis"
        // maps to entity.cataclysm.ignis, and without it a lookup of "Ignis" returns null.
        if (ModInstalledIDs.contains("cataclysm")){
            BossNametoTranslatable.put("Ignis", "entity.cataclysm.ignis");
            BossNametoTranslatable.put("Ender Guardian", "entity.cataclysm.ender_guardian");
            BossNametoTranslatable.put("Netherite Monstrosity", "entity.cataclysm.netherite_monstrosity");
            BossNametoTranslatable.put("The Harbinger", "entity.cataclysm.the_harbinger");
            BossNametoTranslatable.put("The Leviathan", "entity.cataclysm.the_leviathan");
        }

        if (ModInstalledIDs.contains("bosses_of_mass_destruction")){
            BossNametoTranslatable.put("Night Lich", "entity.bosses_of_mass_destruction.lich");
            BossNametoTranslatable.put("Nether Gauntlet", "entity.bosses_of_mass_destruction.gauntlet");
            BossNametoTranslatable.put("Void Blossom", "entity.bosses_of_mass_destruction.void_blossom");
            BossNametoTranslatable.put("Obsidilith", "entity.bosses_of_mass_destruction.obsidilith");
        }  

        if (ModInstalledIDs.contains("mowziesmobs")) {
            BossNametoTranslatable.put("Ferrous Wroughtnaut", "entity.mowziesmobs.ferrous_wroughtnaut");
            BossNametoTranslatable.put("Frostmaw", "entity.mowziesmobs.frostmaw");
        }

        if (ModInstalledIDs.contains("meetyourfight")) {
            BossNametoTranslatable.put("Bellringer", "entity.meetyourfight.bellringer");
            BossNametoTranslatable.put("Swampjaw", "entity.meetyourfight.swampjaw");
        }

        if (ModInstalledIDs.contains("alexsmobs")) { BossNametoTranslatable.put("Void Worm", "entity.alexsmobs.void_worm"); }
        if (ModInstalledIDs.contains("witherstormmod")) { BossNametoTranslatable.put("Wither Storm", "entity.witherstormmod.wither_storm"); }
        // Repeat calls re-put identical pairs, so the map's contents stay the same even though the
        // list grows.
        if (ModInstalledIDs.contains("aether")) {
            BossNametoTranslatable.put("Slider", "entity.aether.slider");
            BossNametoTranslatable.put("Sun Spirit", "entity.aether.sun_spirit");
            BossNametoTranslatable.put("Valkyrie Queen", "entity.aether.valkyrie_queen");
        }
    }
}
