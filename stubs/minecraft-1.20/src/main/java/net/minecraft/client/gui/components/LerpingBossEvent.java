// Stand-in for Minecraft's client-side boss bar, with the Mojang and SRG names of the members called.
package net.minecraft.client.gui.components;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class LerpingBossEvent extends BossEvent {
    public LerpingBossEvent(UUID id, Component name, float progress, BossBarColor color) {
        super(id, name, progress, color);
    }

    public UUID m_18860_() {
        return getId();
    }

    public Component m_18861_() {
        return getName();
    }

    public float m_142717_() {
        return getProgress();
    }

    public BossBarColor m_18862_() {
        return getColor();
    }
}
