// Stand-in for Minecraft's client boss bar under its intermediary name (ClientBossBar).
package net.minecraft;

import java.util.UUID;

import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.network.chat.Component;

/**
 * Progress is kept as given, without the easing toward new values that the game's client boss bar
 * applies.
 */
public class class_345 extends LerpingBossEvent {
    public class_345(UUID id, Component name, float progress, BossBarColor color) {
        super(id, name, progress, color);
    }

    public UUID method_5407() {
        return getId();
    }

    public class_2561 method_5414() {
        return getName();
    }

    public float method_5412() {
        return getProgress();
    }

    public BossBarColor method_5420() {
        return getColor();
    }
}
