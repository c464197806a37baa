// Stand-in for Forge's overlay customisation events: one per boss bar, before vanilla draws it.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraftforge.eventbus.api.Event;

public class CustomizeGuiOverlayEvent extends Event {
    public static class BossEventProgress extends CustomizeGuiOverlayEvent {
        private final GuiGraphics guiGraphics;
        private final LerpingBossEvent bossEvent;
        private final int x;
        private final int y;
        private int increment;

        /**
         * Unlike Forge, no window or partial tick is carried, and the event is not marked
         * cancelable.
         */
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

        public int getIncrement() {
            return increment;
        }

        public void setIncrement(int increment) {
            this.increment = increment;
        }
    }
}
