package com.belrobex.enhanced_boss_bars.render.util;

import com.belrobex.enhanced_boss_bars.config.util.GeneralConfig;
import com.belrobex.enhanced_boss_bars.render.context.BossBarStackLayout;
import com.belrobex.enhanced_boss_bars.util.BossBarData;

/**
 * Record with calculated on-screen coordinates, concrete for the specific boss bar and generic boss bars.
 * (next bar coords are calculated using previous one + it's screen coords + it's height).
 */
public record BossBarLayout(
        int x, int y,
        int health_x, int health_y,
        int overlay_x, int overlay_y,
        int name_x, int name_y
) {
    /**
     * Reads the stack's current y, so this must be called before advanceToNextBar for the same
     * bar.
     */
    public static BossBarLayout calculateCoords(BossBarStackLayout stack_layout, BossBarData boss_bar, BossBarTextures textures, int name_width, boolean generic) {
        GeneralConfig config = stack_layout.getConfig();
        int y = stack_layout.getCurrentBarY();

        // if rendering up, shift the box up by overlay height
        if (!stack_layout.isDirectionDown()) {
            // Going up, the current y is the slot's bottom edge. The box moves up by the full bar
            // height, including the name space.
            y -= textures.overlay_height() + (generic ? BossBarStackLayout.GENERIC_BAR_EXTRA_HEIGHT_FOR_NAME : 0);
        }

        if (generic) {
            // Moves the overlay down so the name at y - 4 fits in the gap above it.
            y += BossBarStackLayout.GENERIC_BAR_EXTRA_HEIGHT_FOR_NAME;
        }

        // calculate horizontal alignment
        int x = switch (config.horizontal_alignment) {
            // x is always the overlay centre. The anchor is an edge for Left and Right, so half
            // the overlay width is added or taken off.
            case Left ->   stack_layout.getAnchorX() + textures.overlay_width() / 2;
            case Center -> stack_layout.getAnchorX();
            case Right ->  stack_layout.getAnchorX() - textures.overlay_width() / 2;
        };

        // everything's linked to overlay coords.
        int health_x  = x - boss_bar.health_bar_width() / 2 + boss_bar.health_offset_x();
        int health_y  = y + boss_bar.health_offset_y();
        int overlay_x = x - textures.overlay_width() / 2 + textures.overlay_offset_x();
        int overlay_y = y + textures.overlay_offset_y();
        int name_x    = x - name_width / 2;
        int name_y    = y - 4;

        return new BossBarLayout(x, y, health_x, health_y, overlay_x, overlay_y, name_x, name_y);
    }
}
