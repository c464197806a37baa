// Stand-in for Minecraft's window: the GUI-scaled size and GUI scale that the host sets.
package com.mojang.blaze3d.platform;

/**
 * Its sizes are fixed at construction, unlike the game's window, whose scaled size follows
 * resizes.
 */
public class Window {
    private final int width;
    private final int height;
    private final double scale;

    public Window(int guiScaledWidth, int guiScaledHeight, double guiScale) {
        this.width = guiScaledWidth;
        this.height = guiScaledHeight;
        this.scale = guiScale;
    }

    public int getGuiScaledWidth() {
        return width;
    }

    public int getGuiScaledHeight() {
        return height;
    }

    public double getGuiScale() {
        return scale;
    }

    public int m_85445_() {
        return width;
    }

    public int m_85446_() {
        return height;
    }

    public double m_85449_() {
        return scale;
    }
}
