// Stand-in for Minecraft's boss event: id, name, progress and colour.
package net.minecraft.world;

import java.util.Locale;
import java.util.UUID;

import net.minecraft.network.chat.Component;

public class BossEvent {
    private final UUID id;
    private final Component name;
    private final BossBarColor color;
    private float progress;

    /**
     * Unlike Minecraft, progress comes from the constructor and no overlay style is taken; the
     * real class starts progress at 1.0.
     */
    public BossEvent(UUID id, Component name, float progress, BossBarColor color) {
        this.id = id;
        this.name = name;
        this.progress = progress;
        this.color = color;
    }

    public UUID getId() {
        return id;
    }

    public Component getName() {
        return name;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public BossBarColor getColor() {
        return color;
    }

    public enum BossBarColor {
        PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE;

        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }

        public String m_18886_() {
            return getName();
        }

        public String method_5421() {
            return getName();
        }
    }
}
