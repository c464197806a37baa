// Stand-in for Minecraft's window under its intermediary name.
package net.minecraft;

import com.mojang.blaze3d.platform.Window;

/**
 * Sizes never change after construction, unlike the game's window.
 */
public class class_1041 extends Window {
    public class_1041(int guiScaledWidth, int guiScaledHeight, double guiScale) {
        super(guiScaledWidth, guiScaledHeight, guiScale);
    }

    public int method_4486() {
        return getGuiScaledWidth();
    }

    public int method_4502() {
        return getGuiScaledHeight();
    }

    public double method_4495() {
        return getGuiScale();
    }
}
