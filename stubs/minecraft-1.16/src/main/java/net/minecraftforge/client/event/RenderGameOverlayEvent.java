// Stand-in for Forge 1.16.5's HUD events: the one posted before each vanilla boss bar.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.gui.ClientBossInfo;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    private final MatrixStack matrixStack;

    /**
     * Forge's constructor also takes the partial ticks and the window; this stub keeps only the
     * matrix stack.
     */
    public RenderGameOverlayEvent(MatrixStack matrixStack) {
        this.matrixStack = matrixStack;
    }

    public MatrixStack getMatrixStack() {
        return matrixStack;
    }

    public static class BossInfo extends RenderGameOverlayEvent {
        private final ClientBossInfo bossInfo;
        private final int y;
        private int increment;

        public BossInfo(MatrixStack matrixStack, ClientBossInfo bossInfo, int y, int increment) {
            super(matrixStack);
            this.bossInfo = bossInfo;
            this.y = y;
            this.increment = increment;
        }

        public ClientBossInfo getBossInfo() {
            return bossInfo;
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
