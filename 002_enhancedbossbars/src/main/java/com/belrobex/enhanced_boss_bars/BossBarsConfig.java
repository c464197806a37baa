/*
 * Forge common config with one on/off switch per boss, each on by default. The static block builds
 * the spec once, while Common declares each switch on the shared builder. LoadConfig then indexes
 * the switches by boss display name in NametoConfig.
 */
package com.belrobex.enhanced_boss_bars;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The common config, enhanced_boss_bars-common.toml: one on/off toggle per boss that has a custom bar.
 */
public class BossBarsConfig {
    /**
     * Holds the value handles; reading one gives the current value from the loaded file.
     */
    public static final Common COMMON;
    /**
     * The spec that the loader reads and writes the toml file against.
     */
    public static final ForgeConfigSpec COMMON_CONFIG;
    /**
     * Keyed by the names used in EnhancedBossBars.BossNametoTranslatable and BossBars.BossBarsMap.
     * Bosses without a custom bar have no entry, so the renderer leaves them to vanilla.
     */
    public static final Map<String, ForgeConfigSpec.BooleanValue> NametoConfig = new HashMap<>();

    static {
        // Common is constructed between creating the builder and calling build(), which puts all
        // of its switches into COMMON_CONFIG.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        COMMON = new Common(builder);
        COMMON_CONFIG = builder.build();
    }

    /**
     * Fifteen switches, declared in the same order as their keys in the file.
     */
    public static class Common {
        public final ForgeConfigSpec.BooleanValue WitherBossBar;
        public final ForgeConfigSpec.BooleanValue EnderDragonBossBar;
        public final ForgeConfigSpec.BooleanValue IgnisBossBar;
        public final ForgeConfigSpec.BooleanValue EnderGuardianBossBar;
        public final ForgeConfigSpec.BooleanValue NetheriteMonstrosityBossBar;
        public final ForgeConfigSpec.BooleanValue NightLichBossBar;
        public final ForgeConfigSpec.BooleanValue NetherGauntletBossBar;
        public final ForgeConfigSpec.BooleanValue ObsidilithBossBar;
        public final ForgeConfigSpec.BooleanValue VoidBlossomBossBar;
        public final ForgeConfigSpec.BooleanValue FrostmawBossBar;
        public final ForgeConfigSpec.BooleanValue FerrousWroughtnautBossBar;
        public final ForgeConfigSpec.BooleanValue WitherStormBossBar;
        public final ForgeConfigSpec.BooleanValue BellringerBossBar;
        public final ForgeConfigSpec.BooleanValue SwampjawBossBar;
        public final ForgeConfigSpec.BooleanValue VoidWormBossBar;

        /**
         * Each define adds a key under that name with the default true, so a file that lacks a key
         * leaves that boss enabled.
         */
        Common(ForgeConfigSpec.Builder builder) {
            WitherBossBar = builder.define("wither", true);
            EnderDragonBossBar = builder.define("ender_dragon", true);
            IgnisBossBar = builder.define("ignis", true);
            EnderGuardianBossBar = builder.define("ender_guardian", true);
            NetheriteMonstrosityBossBar = builder.define("netherite_monstrosity", true);
            NightLichBossBar = builder.define("night_lich", true);
            NetherGauntletBossBar = builder.define("nether_gauntlet", true);
            ObsidilithBossBar = builder.define("obsidilith", true);
            VoidBlossomBossBar = builder.define("void_blossom", true);
            FrostmawBossBar = builder.define("frostmaw", true);
            FerrousWroughtnautBossBar = builder.define("ferrous_wroughtnaut", true);
            WitherStormBossBar = builder.define("wither_storm", true);
            BellringerBossBar = builder.define("bellringer", true);
            SwampjawBossBar = builder.define("swampjaw", true);
            VoidWormBossBar = builder.define("void_worm", true);
        }
    }

    /**
     * Static initialisation does not run this, so NametoConfig stays empty until it is called. The
     * keys here are display names with spaces, such as "Ender Dragon", while the file keys are
     * snake_case, such as ender_dragon, so the two must be kept in step by hand. Calling it again
     * only overwrites the same fifteen entries.
     */
    public static void LoadConfig() {
        NametoConfig.put("Wither", COMMON.WitherBossBar);
        NametoConfig.put("Ender Dragon", COMMON.EnderDragonBossBar);
        NametoConfig.put("Ignis", COMMON.IgnisBossBar);
        NametoConfig.put("Ender Guardian", COMMON.EnderGuardianBossBar);
        NametoConfig.put("Netherite Monstrosity", COMMON.NetheriteMonstrosityBossBar);
        NametoConfig.put("Night Lich", COMMON.NightLichBossBar);
        NametoConfig.put("Nether Gauntlet", COMMON.NetherGauntletBossBar);
        NametoConfig.put("Obsidilith", COMMON.ObsidilithBossBar);
        NametoConfig.put("Void Blossom", COMMON.VoidBlossomBossBar);
        NametoConfig.put("Frostmaw", COMMON.FrostmawBossBar);
        NametoConfig.put("Ferrous Wroughtnaut", COMMON.FerrousWroughtnautBossBar);
        NametoConfig.put("Wither Storm", COMMON.WitherStormBossBar);
        NametoConfig.put("Bellringer", COMMON.BellringerBossBar);
        NametoConfig.put("Swampjaw", COMMON.SwampjawBossBar);
        NametoConfig.put("Void Worm", COMMON.VoidWormBossBar);
    }
}
