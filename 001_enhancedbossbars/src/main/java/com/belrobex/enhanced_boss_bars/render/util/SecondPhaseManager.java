package com.belrobex.enhanced_boss_bars.render.util;

import com.belrobex.enhanced_boss_bars.util.BossBarData;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Handles current active UUID list with second phase attribute id to keep track of second phase state for every boss bar
 * if it has one.
 * Entries of boss bars no longer active are removed by cleanup to avoid memory leak.
 */
public class SecondPhaseManager {
    /**
     * Static state keyed by bar UUID and shared by every caller. It uses a plain HashMap.
     */
    private static final Map<UUID, Boolean> second_phase_active = new HashMap<>();

    public static boolean isSecondPhase(UUID uuid, BossBarData boss_bar, float percent) {
        if (!boss_bar.hasSecondPhase()) {
            return false;
        }

        // Once a bar enters the second phase it stays there, even if percent rises again, until
        // cleanup drops its UUID.
        if (second_phase_active.getOrDefault(uuid, false)) {
            return true;
        }

        // Triggers only when percent is strictly below the threshold. Equal does not switch.
        if (percent < boss_bar.threshold_phase()) {
            second_phase_active.put(uuid, true);
            return true;
        }

        return false;
    }

    /**
     * Drops every UUID not in the given set, so the set must hold all active bars.
     */
    public static void cleanup(Set<UUID> active_uuids) {
        second_phase_active.keySet().removeIf(uuid -> !active_uuids.contains(uuid));
    }
}
