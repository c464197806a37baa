/*
 * Builds a Cloth Config screen of on/off toggles that choose which boss bars are enabled. It has
 * one sub-category for vanilla bosses, plus one for each supported mod ID listed in
 * EnhancedBossBars.ModInstalledIDs. Each toggle starts from its current ForgeConfigSpec value. On
 * save, it hands the new value to ConfigChangedListener, which writes it into the spec and calls
 * BossBarsConfig.LoadConfig. The builder's saving runnable also reloads the common config file
 * through EnhancedBossBars.loadConfig, and callers receive the unbuilt ConfigBuilder.
 */
package com.belrobex.enhanced_boss_bars;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.FMLPaths;

public class ModConfigScreen {
    /**
     * Returns the builder without calling build(), so the caller decides when to turn it into a
     * screen. Every toggle reads its spec value with get() right here, so a toggle shows the
     * config as it stood when this method ran; a fresh call is needed to reflect later changes.
     */
    public static ConfigBuilder createConfigScreen() {
        ConfigBuilder builder = ConfigBuilder.create().setTitle(new TranslationTextComponent("enhanced_boss_bar.config.title"));
        // Globalized layout is switched on but starts collapsed; this only changes how categories
        // are shown, not what is saved.
        builder.setGlobalized(true);
        builder.setGlobalizedExpanded(false);
        // There is just one top-level category, and every sub-category below, vanilla or mod, is
        // added to it.
        ConfigCategory general = builder.getOrCreateCategory(new TranslationTextComponent("enhanced_boss_bar.config.subtitle"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // The vanilla section is added unconditionally, before the loop, so it appears first
        // whatever mods are present; its label reuses an existing translation key rather than one
        // of this mod's own.
        SubCategoryBuilder minecraft = entryBuilder.startSubCategory(new TranslationTextComponent("advancements.story.root.title")).setExpanded(false);
        {
            // setDefaultValue(true) is what the entry's reset restores in the screen; it is set
            // here separately from whatever default the spec itself declares.
            minecraft.add(entryBuilder.startBooleanToggle(new TranslationTextComponent("entity.minecraft.wither"), BossBarsConfig.COMMON.WitherBossBar.get())
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> ConfigChangedListener(newValue, BossBarsConfig.COMMON.WitherBossBar))
                    .build());
            minecraft.add(entryBuilder.startBooleanToggle(new TranslationTextComponent("entity.minecraft.ender_dragon"), BossBarsConfig.COMMON.EnderDragonBossBar.get())
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> ConfigChangedListener(newValue, BossBarsConfig.COMMON.EnderDragonBossBar))
                    .build());
            // The sub-category is built and added only after all its toggles have been added to
            // it.
            general.addEntry(minecraft.build());
        }

        // Sections follow the order of the ID list. An ID with no matching case adds nothing, and
        // an empty list leaves only the vanilla section. A repeated ID would add the same section
        // twice, since nothing here filters duplicates.
        for (String ModID : EnhancedBossBars.ModInstalledIDs) {
            switch (ModID) {
                // Each case builds its own sub-category, and each toggle's save consumer captures
                // the one spec value it writes, so toggles never share state.
                case "cataclysm":
                    SubCategoryBuilder cataclysm = entryBuilder.startSubCategory(new TranslationTextComponent("itemGroup.cataclysmtab")).setExpanded(false);
                    {
                        cataclysm.add(entryBuilder.startBooleanToggle(new TranslationTextComponent("entity.cataclysm.ignis"), BossBarsConfig.COMMON.IgnisBossBar.get())
                                .setDefaultValue(true)
                                .setSaveConsumer(newValue -> ConfigChangedListener(newValue, BossBarsConfig.COMMON.IgnisBossBar))
                                .build());
                        cataclysm.add(entryBuilder.startBooleanToggle(new TranslationTextComponent("entity.cataclysm.ender_guardian"), BossBarsConfig.COMMON.EnderGuardianBossBar.get())
                                .setDefaultValue(true)
                                .setSaveConsumer(newValue -> ConfigChangedListener(newValue, BossBarsConfig.COMMON.EnderGuardianBossBar))
                                .build());
                        cataclysm.add(entryBuilder.startBooleanToggle(new TranslationTextComponent("entity.cataclysm.netherite_monstrosity"), BossBarsConfig.COMMON.NetheriteMonstrosityBossBar.get())
                                .setDefaultValue(true)
                                .setSaveConsumer(newValue -> ConfigChangedListener(newValue, BossBarsConfig.COMMON.NetheriteMonstrosityBossBar))
                                .build());
                        general.addEntry(cataclysm.build());
                    }
                    break;
                case "bosses_of_mass_destruction":
                    // Unlike the other sections, this title is a literal StringTextComponent, so
                    // it is shown as written in every language.
                    SubCategoryBuilder BOMD = entryBuilder.startSubCategory(new StringTextComponent("Bosses of Mass Destruction")).setExpanded(false);
                    {
                        BOMD.add(entryBuilder.startBooleanToggle(new TranslationTextComponent("entity.bosses_of_mass_destruction.lich"), BossBarsConfig.COMMON.NightLichBossBar.get())
                                .setDefaultValue(true)
                                .setSaveConsumer(newValue -> ConfigChangedListener(newValue, BossBarsConfig.COMMON.NightLichBossBar))
                                .build());
                        BOMD.add(entryBuilder.startBooleanToggle(new TranslationTextComponent("entity.bosses_of_mass_destruction.gauntlet"), BossBarsConfig.COMMON.NetherGauntletBossBar.get())
                                .setDefaultValue(true)
                                .setSaveConsumer(newValue -> ConfigChangedListener(newValue, BossBarsConfig.COMMON.NetherGauntletBossBar))
                                .build());
                        BOMD.add(entryBuilder.startBooleanToggle(new TranslationTextComponent("entity.bosses_of_mass_destruction.obsidilith"), BossBarsConfig.COMMON.ObsidilithBossBar.get())
                                .setDefaultValue(true)
                                .setSaveConsumer(newValue -> ConfigChangedListener(newValue, BossBarsConfig.COMMON.ObsidilithBossBar))
                                .build());
                        BOMD.add(entryBuilder.startBooleanToggle(new TranslationTextComponent("entity.bosses_of_mass_destruction.void_blossom"), BossBarsConfig.COMMON.VoidBlossomBossBar.get())
                                .setDefaultValue(true)
                                .setSaveConsumer(newValue -> ConfigChangedListener(newValue, BossBarsConfig.COMMON.VoidBlossomBossBar))
                                .build());
                        general.addEntry(BOMD.build());
                    }
                    break;
                case "mowziesmobs":
                    SubCategoryBuilder mowzie = entryBuilder.startSubCategory(new TranslationTextComponent("itemGroup.mowziesmobs.creativeTab")).setExpanded(false);
                    {
                        mowzie.add(entryBuilder.startBooleanToggle(new TranslationTextComponent("entity.mowziesmobs.frostmaw"), BossBarsConfig.COMMON.FrostmawBossBar.get())
                                .setDefaultValue(true)
                                .setSaveConsumer(newValue -> ConfigChangedListener(newValue, BossBarsConfig.COMMON.FrostmawBossBar))
                                .build());
                        mowzie.add(entryBuilder.startBooleanToggle(new TranslationTextComponent("entity.mowziesmobs.ferrous_wroughtnaut"), BossBarsConfig.COMMON.FerrousWroughtnautBossBar.get())
                                .setDefaultValue(true)
                                .setSaveConsumer(newValue -> ConfigChangedListener(newValue, BossBarsConfig.COMMON.FerrousWroughtnautBossBar))
                                .build());
                        general.addEntry(mowzie.build());
                    }
                    break;
                // This section holds a single toggle, but it is still wrapped in a sub-category to
                // match the others.
                case "witherstormmod":
                    SubCategoryBuilder witherstorm = entryBuilder.startSubCategory(new TranslationTextComponent("itemGroup.wither_storm_mod")).setExpanded(false);
                    {
                        witherstorm.add(entryBuilder.startBooleanToggle(new TranslationTextComponent("entity.witherstormmod.wither_storm"), BossBarsConfig.COMMON.WitherStormBossBar.get())
                                .setDefaultValue(true)
                                .setSaveConsumer(newValue -> ConfigChangedListener(newValue, BossBarsConfig.COMMON.WitherStormBossBar))
                                .build());
                        general.addEntry(witherstorm.build());
                    }
                    break;
                case "meetyourfight":
                    SubCategoryBuilder meetyourfight = entryBuilder.startSubCategory(new TranslationTextComponent("itemGroup.meetyourfight")).setExpanded(false);
                    {
                        meetyourfight.add(entryBuilder.startBooleanToggle(new TranslationTextComponent("entity.meetyourfight.bellringer"), BossBarsConfig.COMMON.BellringerBossBar.get())
                                .setDefaultValue(true)
                                .setSaveConsumer(newValue -> ConfigChangedListener(newValue, BossBarsConfig.COMMON.BellringerBossBar))
                                .build());
                        meetyourfight.add(entryBuilder.startBooleanToggle(new TranslationTextComponent("entity.meetyourfight.swampjaw"), BossBarsConfig.COMMON.SwampjawBossBar.get())
                                .setDefaultValue(true)
                                .setSaveConsumer(newValue -> ConfigChangedListener(newValue, BossBarsConfig.COMMON.SwampjawBossBar))
                                .build());
                        general.addEntry(meetyourfight.build());
                    }
                    break;
                // Any case ends with break, so one ID never falls through into another section.
                case "alexsmobs":
                    SubCategoryBuilder alexsmobs = entryBuilder.startSubCategory(new TranslationTextComponent("itemGroup.alexsmobs")).setExpanded(false);
                    {
                        alexsmobs.add(entryBuilder.startBooleanToggle(new TranslationTextComponent("entity.alexsmobs.void_worm"), BossBarsConfig.COMMON.VoidWormBossBar.get())
                                .setDefaultValue(true)
                                .setSaveConsumer(newValue -> ConfigChangedListener(newValue, BossBarsConfig.COMMON.VoidWormBossBar))
                                .build());
                        general.addEntry(alexsmobs.build());
                    }
                    break;
            }
        }

        // The runnable rereads the whole common file from the FML config directory. For example,
        // if that directory is the game's config folder, it resolves to
        // config/enhanced_boss_bars-common.toml there.
        builder.setSavingRunnable(() -> {
            EnhancedBossBars.loadConfig(FMLPaths.CONFIGDIR.get().resolve("enhanced_boss_bars-common.toml"));
        });

        return builder;
    }

    /**
     * Shared save path for every toggle: it first writes the value into the given spec entry and
     * then reloads BossBarsConfig. As a result, it runs once for each toggle whose save consumer
     * fires.
     */
    private static void ConfigChangedListener(Boolean newValue, ForgeConfigSpec.BooleanValue BossBar) {
        BossBar.set(newValue);

        // The reload comes after set, so BossBarsConfig.LoadConfig sees the value just written
        // instead of the previous one.
        BossBarsConfig.LoadConfig();
    }
}
