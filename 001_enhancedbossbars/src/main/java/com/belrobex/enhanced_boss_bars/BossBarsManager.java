/*
 * Keeps the loaded boss bar styles in static maps and answers lookups against them. Color-type
 * keys go into a single-slot map. Every other key collects all of its registered variants in a
 * list, and applyAuthorSelections picks one variant per key into the active map that getBossBar
 * reads. BossBarsLoader calls registerBossBar for each file and then runs
 * migrateTranslatedConfigKeys, applyAuthorSelections and sortBossBarDefinitions, in that order.
 * The reload listener calls clear before the loader runs. All state is static and shared by every
 * caller.
 */
package com.belrobex.enhanced_boss_bars;

import com.belrobex.enhanced_boss_bars.config.ConfigManager;
import com.belrobex.enhanced_boss_bars.config.util.BossBarConfig;
import com.belrobex.enhanced_boss_bars.util.BossBarData;
import com.belrobex.enhanced_boss_bars.util.BossBarEntry;
import com.belrobex.enhanced_boss_bars.util.BossBarKey;
import com.belrobex.enhanced_boss_bars.util.BossBarKey.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.network.chat.Component;

public class BossBarsManager {
    /**
     * Holds every variant for each non-color key. Once sortBossBarDefinitions runs, the keys are
     * ordered with minecraft first, then by mod display name, then by translated boss name.
     */
    private static final Map<BossBarKey, List<BossBarData>> boss_bar_definitions = new LinkedHashMap<>();
    /**
     * Holds one chosen variant per key. applyAuthorSelections fills it in the order
     * boss_bar_definitions has at that moment, and in the loader that is before sorting.
     */
    private static final Map<BossBarKey, BossBarData> boss_bars = new LinkedHashMap<>();
    /**
     * Color keys get no author selection, so a later registration with the same key replaces the
     * earlier one.
     */
    private static final Map<BossBarKey, BossBarData> generic_bars = new HashMap<>();

    public static void registerBossBar(BossBarKey key, BossBarData data) {
        if (key.type() == Type.color) {
            generic_bars.put(key, data);

            return;
        }

        // Non-color keys accumulate, so two files with the same key and type produce a two-element
        // list for applyAuthorSelections to choose from. A list is only created together with an
        // add, so none is left empty here.
        boss_bar_definitions.computeIfAbsent(key, ignored -> new ArrayList<>()).add(data);
    }

    public static Map<BossBarKey, List<BossBarData>> getAllBossBarDefinitions() {
        Map<BossBarKey, List<BossBarData>> definitions = new LinkedHashMap<>();
        // Each list is copied so that callers cannot change the stored variants through the
        // returned map.
        boss_bar_definitions.forEach((key, value) -> definitions.put(key, List.copyOf(value)));
        return Collections.unmodifiableMap(definitions);
    }

    @SuppressWarnings("null")
    public static BossBarEntry getBossBar(BossBarKey key) {
        // A contains key with no match returns null. A translation key or color key always gets an
        // entry, but its data is null when nothing was registered under that key.
        switch (key.type()) {
            case translation:
                return new BossBarEntry(key, boss_bars.get(key), false);
            
            case contains:
                // Matching is by substring: a lookup value "Wither Storm" hits a stored contains
                // key "Wither". Only contains keys are tested, and the first match in boss_bars
                // order wins.
                for (Map.Entry<BossBarKey, BossBarData> entry : boss_bars.entrySet()) {
                    if (entry.getKey().type() != Type.contains || !key.value().contains(entry.getKey().value())) continue;

                    return new BossBarEntry(entry.getKey(), entry.getValue(), false);
                }
                break;
            
            case color:
                return new BossBarEntry(key, generic_bars.get(key), true);
        
            default:
                break;
        }

        return null;
    }

    public static void clear() {
        boss_bar_definitions.clear();
        boss_bars.clear();
        generic_bars.clear();
    }

    public static void applyAuthorSelections() {
        // The map is rebuilt from scratch so that keys dropped since the last load leave no stale
        // selection behind.
        boss_bars.clear();

        boss_bar_definitions.forEach((key, definitions) -> {
            if (definitions.isEmpty()) {
                return;
            }

            BossBarConfig config = ConfigManager.barConfig(key);
            // Objects.equals lets a null selected_author match a variant whose author is also
            // null. When no variant matches, the first registered variant is used.
            BossBarData selected = definitions.stream()
                    .filter(data -> Objects.equals(data.author(), config.selected_author))
                    .findFirst()
                    .orElse(definitions.getFirst());
            // The choice is written back so the config names the author actually in use, for
            // example after the previously chosen author's file has disappeared.
            config.selected_author = selected.author();
            boss_bars.put(key, selected);
        });
    }

    /**
     * Moves per-bar config entries that were stored under a translation key's translated text over
     * to the raw translation key. It returns true if at least one entry moved, so the caller knows
     * to save.
     */
    public static boolean migrateTranslatedConfigKeys() {
        Map<String, BossBarConfig> configs = ConfigManager.config().boss_bars;
        boolean migrated = false;

        for (BossBarKey key : boss_bar_definitions.keySet()) {
            if (key.type() != Type.translation) continue;

            String newId = key.value();
            String oldId = Component.translatable(newId).getString();
            // Skipped when the key has no translation (both strings are equal) or when config
            // already exists under the new id, so an existing entry is never overwritten.
            if (newId.equals(oldId) || configs.containsKey(newId)) continue;

            BossBarConfig oldConfig = configs.remove(oldId);
            if (oldConfig != null) {
                configs.put(newId, oldConfig);
                migrated = true;
            }
        }

        return migrated;
    }

    /**
     * The map is rebuilt because a LinkedHashMap iterates in insertion order; clearing it and
     * re-adding the sorted entries is what changes that order.
     */
    public static void sortBossBarDefinitions() {
        List<Map.Entry<BossBarKey, List<BossBarData>>> entries = new ArrayList<>(boss_bar_definitions.entrySet());
        entries.sort((a, b) -> {
            // Only the first variant's mod_id decides where a key is placed.
            String modA = a.getValue().getFirst().mod_id();
            String modB = b.getValue().getFirst().mod_id();

            // Vanilla bars sort ahead of every mod: comparing minecraft with any other mod returns
            // -1, whatever the mod names are.
            if (modA.equals("minecraft") && !modB.equals("minecraft")) return -1;
            if (modB.equals("minecraft") && !modA.equals("minecraft")) return 1;

            int modCompare = EnhancedBossBars.getModName(modA).compareToIgnoreCase(EnhancedBossBars.getModName(modB));
            if (modCompare != 0) return modCompare;

            // Within one mod, keys are ordered by their translated text, ignoring case.
            String bossA = Component.translatable(a.getKey().value()).getString();
            String bossB = Component.translatable(b.getKey().value()).getString();
            return bossA.compareToIgnoreCase(bossB);
        });

        boss_bar_definitions.clear();
        for (Map.Entry<BossBarKey, List<BossBarData>> entry : entries) {
            boss_bar_definitions.put(entry.getKey(), entry.getValue());
        }
    }
}
