package com.belrobex.enhanced_boss_bars.config.util;

/**
 * Global settings read by the client events and the render pipeline. scale is divided by the GUI
 * scale in NeoForgeBossBarGraphics.effectiveScale before it is used.
 */
public class GeneralConfig {
    // Whether the mod is enabled.
    public boolean enhanced_boss_bars_enabled = true;

    // Override all boss bars with this mod's custom boss bar renderer.
    public boolean override_all_boss_bars = false;

    // Horizontal alignment.
    public HorizontalAlignment horizontal_alignment = HorizontalAlignment.Center;

    // Vertical stack direction.
    public VerticalDirection vertical_direction = VerticalDirection.Down;

    // X position.
    public int position_x = 50;

    // Y position.
    public int position_y = 1;

    // Scale.
    public int scale = 3;

    // Preview boss bar.
    public boolean bar_preview = false;

    // Maximum boss bars displayed on screen.
    public int max_boss_bars = 3;

    // Preview maximum boss bars.
    public boolean max_boss_bars_preview = false;

    public enum HorizontalAlignment {
        Left,
        Center,
        Right
    }

    public enum VerticalDirection {
        Up,
        Down
    }
}
