/*
 * Exposes the client's live boss bar map, keyed by UUID, through the BossBars interface. Each
 * LerpingBossEvent becomes a BossBar snapshot of its id, match key, color name, progress and
 * rendered name.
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

public final class NeoForgeBossBars implements BossBars {
    private final Map<UUID, LerpingBossEvent> clientBossBars;

    public NeoForgeBossBars(Map<UUID, LerpingBossEvent> clientBossBars) {
        this.clientBossBars = clientBossBars;
    }

    /**
     * Copies at most limit bars in the map's iteration order; a limit of zero or less yields an
     * empty list.
     */
    @Override
    public Iterable<BossBar> getBossBars(int limit) {
        List<BossBar> boss_bars = new ArrayList<>();
        int count = 0;

        for (LerpingBossEvent bar : clientBossBars.values()) {
            if (count >= limit) {
                break;
            }

            boss_bars.add(
                    new BossBar(bar.getId(), getKey(bar), bar.getColor().getName(), bar.getProgress(), bar.getName().getString())
            );
            count++;
        }

        return boss_bars;
    }

    /**
     * Returns the wrapped map's own key set rather than a copy, so callers see whichever bars the
     * map holds at that moment.
     */
    @Override
    public Set<UUID> uuids() {
        return clientBossBars.keySet();
    }

    /**
     * Translatable names are keyed by translation key with type translation; all others by
     * displayed text with type contains.
     */
    private BossBarKey getKey(LerpingBossEvent bar) {
        Component name = bar.getName();

        if (name.getContents() instanceof TranslatableContents translation) {
            return new BossBarKey(translation.getKey(), BossBarKey.Type.translation);
        }

        return new BossBarKey(name.getString(), BossBarKey.Type.contains);
    }
}
