package com.belrobex.enhanced_boss_bars.render.interfaces;

import java.util.Set;
import java.util.UUID;

/**
 * Interface implementation stores currently active boss bars data.
 */
public interface BossBars {
    /**
     * Bars to show for the given frame number.
     */
    Iterable<BossBar> getBossBars(int current_frame);

    /**
     * UUIDs of the bars that are currently active.
     */
    Set<UUID> uuids();
}
