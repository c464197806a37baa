// Stand-in for NeoForge's overlay customisation events, on the served bus: one per boss bar,
// before vanilla draws it.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class CustomizeGuiOverlayEvent extends Event {
    public static class BossEventProgress extends CustomizeGuiOverlayEvent implements ICancellableEvent {
        private final GuiGraphics guiGraphics;
        private final LerpingBossEvent bossEvent;
        private final int x;
        private final int y;
        private int increment;

        public BossEventProgress(GuiGraphics guiGraphics, LerpingBossEvent bossEvent, int x, int y, int increment) {
            this.guiGraphics = guiGraphics;
            this.bossEvent = bossEvent;
            this.x = x;
            this.y = y;
            this.increment = increment;
        }

        public GuiGraphics getGuiGraphics() {
            return guiGraphics;
        }

        public LerpingBossEvent getBossEvent() {
            return bossEvent;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        /**
         * Unlike NeoForge, there is no setIncrement, so listeners cannot change the gap to the
         * next bar; no window or partial tick either.
         */
        public int getIncrement() {
            return increment;
        }
    }
}
