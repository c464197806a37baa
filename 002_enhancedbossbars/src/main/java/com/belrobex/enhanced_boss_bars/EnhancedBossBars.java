/*
 * Mod entry point. Its constructor hooks the lifecycle listeners, detects which supported boss
 * mods are loaded and fills the name-to-translation-key map for their bosses. It also registers
 * the common config and the config screen. Once loading is complete, it points the config spec at
 * the toml file in the config directory. The map filled here is what CustomBarRenderer uses to
 * recognise a boss by its displayed name.
 */
package com.belrobex.enhanced_boss_bars;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod(EnhancedBossBars.MODID)
public class EnhancedBossBars {

    public static final String MODID = "enhanced_boss_bars";
    /**
     * Mod ids whose bosses have layouts; only those found loaded are copied into ModInstalledIDs.
     */
    public static final List<String> ModListsID = Arrays.asList(
            "mowziesmobs",
            "cataclysm",
            "bosses_of_mass_destruction",
            "witherstormmod",
            "meetyourfight",
            "alexsmobs",
            "aether"
    );
    public static final List<String> ModInstalledIDs = new ArrayList<>();
    /**
     * Maps a registry name used in BossBars.BossBarsMap and the config to the translation key of
     * the entity whose bar should be replaced.
     */
    static final Map<String,String> BossNametoTranslatable = new HashMap<>();

    public EnhancedBossBars() {

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(this::onClientSetup);
        modEventBus.addListener(this::onLoadComplete);
        MinecraftForge.EVENT_BUS.register(this);
        // Runs during construction, so the name map is filled before any overlay event reaches the
        // renderer.
        checkInstalledMods();

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BossBarsConfig.COMMON_CONFIG);
        // Supplies the config screen factory; the parent screen passed in becomes the screen's
        // parent.
        ModLoadingContext.get().registerExtensionPoint(ExtensionPoint.CONFIGGUIFACTORY,
                () -> (
                        (client, parent) ->
                                ModConfigScreen.createConfigScreen()
                                        .setParentScreen(parent).build()
                )
        );
        BossBarsConfig.LoadConfig();
    }

    private void onClientSetup(final FMLClientSetupEvent event) {
        MinecraftForge.EVENT_BUS.register(new CustomBarRenderer());
    }

    private void onLoadComplete(final FMLLoadCompleteEvent event) {
        // The file name here must match the one the COMMON config is saved under, or a different
        // file would be read.
        loadConfig(FMLPaths.CONFIGDIR.get().resolve("enhanced_boss_bars-common.toml"));
    }

    /**
     * Builds a NightConfig file config that writes synchronously, saves on change and replaces the
     * file when writing. It then loads the file and hands it to the spec so its values are read
     * from it.
     */
    static void loadConfig(Path path) {
        final CommentedFileConfig configData =
                CommentedFileConfig.builder(path)
                        .sync()
                        .autosave()
                        .writingMode(WritingMode.REPLACE)
                        .build();
        configData.load();
        BossBarsConfig.COMMON_CONFIG.setConfig(configData);
    }

    /**
     * Not idempotent for the list: each call appends loaded ids again, while the map puts just
     * overwrite the same keys.
     */
    public static void checkInstalledMods() {
        ModList modList = ModList.get();
        for (String modID : EnhancedBossBars.ModListsID) {
            if (modList.isLoaded(modID)) {
                EnhancedBossBars.ModInstalledIDs.add(modID);
            }
        }
        // The vanilla bosses are added whether or not any other mod is loaded.
        BossNametoTranslatable.put("Ender Dragon","entity.minecraft.ender_dragon");
        BossNametoTranslatable.put("Wither","entity.minecraft.wither");

        if (ModInstalledIDs.contains("cataclysm")){
            BossNametoTranslatable.put("Ignis","entity.cataclysm.ignis");
            BossNametoTranslatable.put("Ender Guardian","entity.cataclysm.ender_guardian");
            BossNametoTranslatable.put("Netherite Monstrosity","entity.cataclysm.netherite_monstrosity");
        }

        if (ModInstalledIDs.contains("bosses_of_mass_destruction")){
            BossNametoTranslatable.put("Night Lich","entity.bosses_of_mass_destruction.lich");
            BossNametoTranslatable.put("Nether Gauntlet","entity.bosses_of_mass_destruction.gauntlet");
            BossNametoTranslatable.put("Void Blossom","entity.bosses_of_mass_destruction.void_blossom");
            BossNametoTranslatable.put("Obsidilith","entity.bosses_of_mass_destruction.obsidilith");
        }

        if (ModInstalledIDs.contains("mowziesmobs")){
            BossNametoTranslatable.put("Ferrous Wroughtnaut","entity.mowziesmobs.ferrous_wroughtnaut");
            BossNametoTranslatable.put("Frostmaw","entity.mowziesmobs.frostmaw");
        }

        if (ModInstalledIDs.contains("meetyourfight")){
            BossNametoTranslatable.put("Bellringer","entity.meetyourfight.bellringer");
            BossNametoTranslatable.put("Swampjaw","entity.meetyourfight.swampjaw");
        }

        if (ModInstalledIDs.contains("alexsmobs")){
            BossNametoTranslatable.put("Void Worm","entity.alexsmobs.void_worm");
        }

        if (ModInstalledIDs.contains("witherstormmod")){
            BossNametoTranslatable.put("Wither Storm","entity.witherstormmod.wither_storm");
        }

        // These names are added to the name map for the aether mod.
        if (ModInstalledIDs.contains("aether")){
            BossNametoTranslatable.put("Slider","entity.aether.slider");
            BossNametoTranslatable.put("Sun Spirit","entity.aether.sun_spirit");
            BossNametoTranslatable.put("Valkyrie Queen","entity.aether.valkyrie_queen");
        }

    }

}
