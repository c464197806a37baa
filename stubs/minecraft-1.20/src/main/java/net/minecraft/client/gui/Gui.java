// Stand-in for Minecraft's in-game HUD: holds the boss bar overlay.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.BossHealthOverlay;

public class Gui {
    private final BossHealthOverlay bossOverlay = new BossHealthOverlay();

    public BossHealthOverlay getBossOverlay() {
        return bossOverlay;
    }

    public BossHealthOverlay m_93090_() {
        return bossOverlay;
    }
}
