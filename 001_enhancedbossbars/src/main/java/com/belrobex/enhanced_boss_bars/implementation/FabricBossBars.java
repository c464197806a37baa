/*
 * Presents the map of boss bars as BossBars, copying up to a limit of them into BossBar values
 * keyed by their names.
 */
package com.belrobex.enhanced_boss_bars.implementation;

import com.belrobex.enhanced_boss_bars.render.interfaces.BossBar;
import com.belrobex.enhanced_boss_bars.render.interfaces.BossBars;
import com.belrobex.enhanced_boss_bars.util.BossBarKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_345;

public class FabricBossBars implements BossBars {
    private final Map<UUID, class_345> client_boss_bars;

    public FabricBossBars(Map<UUID, class_345> client_boss_bars) {
        this.client_boss_bars = client_boss_bars;
    }

    @Override
    public Iterable<BossBar> getBossBars(int limit) {
        List<BossBar> result = new ArrayList<>();

        int count = 0;

        for (class_345 bar : client_boss_bars.values()) {
            // Bars follow the map's iteration order, so with limit 2 and three bars the first two
            // are kept, and a limit of 0 or less gives an empty list.
            if (count >= limit) break;

            result.add(new BossBar(
                    bar.method_5407(),
                    getKey(bar),
                    bar.method_5420().method_5421(),
                    bar.method_5412(),
                    bar.method_5414().getString()
            ));

            count++;
        }

        return result;
    }

    @Override
    public Set<UUID> uuids() {
        // Returns the map's live key set, not a copy.
        return client_boss_bars.keySet();
    }

    public static BossBarKey getKey(class_345 bar) {
        class_2561 name = bar.method_5414();

        // A class_2588 name is keyed by its method_11022 value as a translation match, and any
        // other name falls back to its full string as a contains match.
        if (name.method_10851() instanceof class_2588 translation) {
            return new BossBarKey(translation.method_11022(), BossBarKey.Type.translation);
        }

        return new BossBarKey(name.getString(), BossBarKey.Type.contains);
    }
}
