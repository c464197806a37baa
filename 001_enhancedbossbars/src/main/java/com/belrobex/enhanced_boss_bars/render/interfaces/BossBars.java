package com.belrobex.enhanced_boss_bars.render.interfaces;

import java.util.Set;
import java.util.UUID;

/**
 * Interface implementation stores currently active boss bars data.
 */
public interface BossBars {
    /**
     * At most limit of the current bars, in the overlay's order.
     */
    Iterable<BossBar> getBossBars(int limit);

    /**
     * UUIDs of the bars that are currently active.
     */
    Set<UUID> uuids();
}
