/*
 * Exposes the client's boss bars, held in a map keyed by UUID, to the render pipeline through the
 * BossBars interface. getBossBars walks the map in its iteration order and copies at most limit
 * bars into BossBar values: id, lookup key, colour, progress and display text. getKey builds the
 * key that BossBarMatcher also uses to choose a config entry. uuids returns the map's live key
 * view.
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

import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

public final class ForgeBossBars implements BossBars {
    private final Map<UUID, LerpingBossEvent> clientBossBars;

    public ForgeBossBars(Map<UUID, LerpingBossEvent> clientBossBars) {
        this.clientBossBars = clientBossBars;
    }

    public Iterable<BossBar> getBossBars(int limit) {
        List<BossBar> boss_bars = new ArrayList<>();

        int count = 0;

        for (final LerpingBossEvent bar : this.clientBossBars.values()) {
            // A limit of zero or below yields an empty list; a limit of 3 with 5 bars keeps the
            // first 3 in the map's order.
            if (count >= limit) {
                break;
            }
            boss_bars.add(
                    new BossBar(
                            bar.m_18860_(),
                            getKey(bar),
                            bar.m_18862_().m_18886_(),
                            bar.m_142717_(),
                            bar.m_18861_().getString()
                    )
            );
            count++;
        }

        return boss_bars;
    }

    public Set<UUID> uuids() {
        // keySet is a view of the map, so it follows later changes to the map.
        return clientBossBars.keySet();
    }

    //----------------------------
    //       Local Helpers
    //----------------------------

    public static BossBarKey getKey(LerpingBossEvent bar) {
        Component name = bar.m_18861_();

        // Translatable names match by their translation key. Any other name falls back to its
        // displayed text with a contains match, so a literal name is matched by its visible
        // string.
        if (name.m_214077_() instanceof TranslatableContents translation) {
            return new BossBarKey(translation.m_237508_(), BossBarKey.Type.translation);
        }

        return new BossBarKey(name.getString(), BossBarKey.Type.contains);
    }
}
