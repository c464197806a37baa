/*
 * Draws one boss bar through a BossBarGraphics bridge using precomputed layout and textures. The
 * health background and the percent-sized fill are drawn either under or over the overlay,
 * depending on a flag in the bar's data. Generic entries then get their name, outlined in a dark
 * colour and tinted by the entry key's value.
 */
package com.belrobex.enhanced_boss_bars.render.renderer;

import com.belrobex.enhanced_boss_bars.render.interfaces.BossBarGraphics;
import com.belrobex.enhanced_boss_bars.render.util.BossBarLayout;
import com.belrobex.enhanced_boss_bars.render.util.BossBarTextures;
import com.belrobex.enhanced_boss_bars.util.BossBarData;
import com.belrobex.enhanced_boss_bars.util.BossBarEntry;

import java.util.Map;

/**
 * Controller for BossBarGraphics instance. Draws a boss bar's overlay and health progress bar,
 * and the name for generic boss bars.
 */
public class BossBarRender {
    /**
     * Text RGB colours for names, looked up by the entry key's value. Any other value falls back
     * to 0xFFFFFF in drawName.
     */
    private static final Map<String, Integer> colors = Map.of(
            "pink", 0xF90CBC,
            "blue", 0x299CBC,
            "red", 0xAD2831,
            "green", 0x3EBE6D,
            "yellow", 0xFFB300,
            "purple", 0x610CF9,
            "white", 0xEBF8FF
    );

    public void draw(BossBarGraphics bridge, BossBarEntry entry, BossBarLayout layout, BossBarTextures textures, float percent, String name) {
        BossBarData boss_bar = entry.data();

        // Drawing order decides layering: whatever is drawn later covers what was drawn earlier.
        if (boss_bar.health_bar_before_overlay()) {
            drawHealth(bridge, boss_bar, layout, textures, percent);
            drawOverlay(bridge, layout, textures);
        } else {
            drawOverlay(bridge, layout, textures);
            drawHealth(bridge, boss_bar, layout, textures, percent);
        }

        // Only generic entries draw a name. Their layout already reserved the gap above the
        // overlay.
        if (entry.generic()) {
            drawName(bridge, entry, layout, name);
        }
    }

    /**
     * The fill width is truncated toward zero: width 182 at percent 0.5 draws 91 pixels, and
     * percent 0 draws nothing over the background.
     */
    private void drawHealth(BossBarGraphics bridge, BossBarData boss_bar, BossBarLayout layout, BossBarTextures textures, float percent) {
        // health background
        bridge.drawTexture(textures.background(),
                layout.health_x(), layout.health_y(),
                textures.health_background_texture_coord_x(), textures.health_background_texture_coord_y(),
                boss_bar.health_bar_width(), boss_bar.health_bar_height(),
                textures.health_background_texture_width(), textures.health_background_texture_height());

        // health bar
        bridge.drawTexture(textures.progress(),
                layout.health_x(), layout.health_y(),
                textures.health_color_texture_coord_x(), textures.health_color_texture_coord_y(),
                (int) (boss_bar.health_bar_width() * percent), boss_bar.health_bar_height(),
                textures.health_color_texture_width(), textures.health_color_texture_height());
    }

    private void drawOverlay(BossBarGraphics bridge, BossBarLayout layout, BossBarTextures textures) {
        bridge.drawTexture(textures.overlay(),
                layout.overlay_x(), layout.overlay_y(),
                textures.overlay_texture_coord_x(), textures.overlay_texture_coord_y(),
                textures.overlay_width(), textures.overlay_height(),
                textures.overlay_texture_width(), textures.overlay_texture_height());
    }

    private void drawName(BossBarGraphics bridge, BossBarEntry entry, BossBarLayout layout, String name) {
        // Unknown key values fall back to white.
        int color = colors.getOrDefault(entry.key().value(), 0xFFFFFF);

        int x = layout.name_x();
        int y = layout.name_y();

        // drawing text outline
        int[][] outline = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}, {-1, -1}, {-1, 1}, {1, -1}, {1, 1}};
        // Eight one-pixel offsets around the position, drawn in 0x161616 before the coloured text,
        // so the text sits on a dark outline.
        for (int[] o : outline) {
            bridge.drawText(name, x + o[0], y + o[1], 0x161616, false);
        }

        // drawing text itself
        bridge.drawText(name, x, y, color, false);
    }
}
