/*
 * Works out where a stack of boss bars is drawn, from config percentages, screen size and scale.
 * The constructor turns the vertical percent into an anchor row. prepare must then run on the
 * batch: it finds the widest bar and the total height, then sets the starting row and the clamped
 * horizontal anchor. While drawing, callers read x() and y() for each bar and call advance after
 * it, which moves current_y down or up by that bar's height plus one pixel of spacing.
 */
package com.belrobex.enhanced_boss_bars.render.context;

import com.belrobex.enhanced_boss_bars.config.util.GeneralConfig;
import com.belrobex.enhanced_boss_bars.render.util.PreparedBossBar;
import com.belrobex.enhanced_boss_bars.util.BossBarData;
import com.belrobex.enhanced_boss_bars.util.BossBarEntry;

import java.util.List;

public class BossBarRenderContext {
    private final GeneralConfig       config;
    private final int                screen_width;
    private final int                screen_height;
    private final double              effective_scale;
    private final int                anchor_y;
    private int                 current_y;
    private final int                 position_x;
    private int                 anchor_x;
    private int reference_width;

    public BossBarRenderContext(GeneralConfig config, int screen_width, int screen_height, double effective_scale) {
        this.config = config;
        this.screen_width = screen_width;
        this.screen_height = screen_height;
        this.effective_scale = effective_scale;

        this.position_x = config.position_x;
        // For example, position_y 50 on a 480-pixel-high screen gives an anchor row of 240.
        this.anchor_y = (int) (screen_height * (this.config.position_y / 100.0));
    }

    // Measures the whole batch so it can be placed on screen as one block.
    public void prepare(List<PreparedBossBar> prepared_boss_bars) {
        reference_width = 0;
        int total_height = 0;

        for (PreparedBossBar prepared_boss_bar : prepared_boss_bars) {
            BossBarEntry entry = prepared_boss_bar.entry();
            BossBarData data = entry.data();
            reference_width = Math.max(reference_width, data.overlay_width());
            total_height += this.height(entry) + this.spacing();
        }

        if (!prepared_boss_bars.isEmpty()) {
            // Each bar added its own spacing, so this removes the trailing gap after the last bar.
            total_height--;
        }

        // Heights are summed unscaled. A total of 12 at scale 1.5 gives 18, and ceil rounds any
        // fraction up.
        int scaled_total_height = (int)Math.ceil(total_height * this.effective_scale);

        // "Down" mode starts at the anchor, pulled up so the whole batch fits
        // below it; "Up" mode starts at the anchor, pushed down so the whole
        // batch fits above it.
        if(this.directionIsDown()) {
            // For example, with a screen 480 high, an anchor of 470 and a batch 30 high, the start
            // becomes min(470, 450) = 450.
            this.current_y = Math.max(Math.min(this.anchor_y, this.screen_height - scaled_total_height), 0);
        } else {
            // Here current_y starts low and shrinks as bars are added, so it is kept at least the
            // batch height.
            this.current_y = Math.max(scaled_total_height, Math.min(this.anchor_y, this.screen_height));
        }

        // Calculate a complete desired anchor point first, then clamp that anchor
        // against the whole batch extent so anchor-spanned bars never start off-screen.
        int scaled_width = (int) Math.ceil(this.reference_width * this.effective_scale);
        int desired_x = this.getDesiredX(scaled_width);

        int min_anchor_x;
        int max_anchor_x;
        // The bounds show what the anchor marks for each alignment: the left edge, the centre or
        // the right edge of the batch.
        switch(this.config.horizontal_alignment) {
            case Left:
                min_anchor_x = 0;
                max_anchor_x = this.screen_width - scaled_width;
                break;
            case Center:
                min_anchor_x = scaled_width / 2;
                max_anchor_x = this.screen_width - scaled_width / 2;
                break;
            case Right:
                min_anchor_x = scaled_width;
                max_anchor_x = this.screen_width;
                break;
            default:
                throw new IllegalStateException("Unknown horizontal alignment: " + this.config.horizontal_alignment);
        }

        // If the batch is wider than the screen, min exceeds max, and clamp then returns min.
        this.anchor_x = this.clamp(desired_x, min_anchor_x, max_anchor_x);
    }

    private int getDesiredX(int scaled_width) {
        int min_x;
        int max_x;
        switch(this.config.horizontal_alignment) {
            case Left:
            // Both edge alignments spread over the full screen width. The clamp in prepare then
            // pulls the batch back on screen.
            case Right:
                min_x = 0;
                max_x = this.screen_width;
                break;
            case Center:
                min_x = scaled_width / 2;
                max_x = this.screen_width - scaled_width / 2;
                break;
            default:
                throw new IllegalStateException("Unknown horizontal alignment: " + this.config.horizontal_alignment);
        }

        // position percent interpolates between the pre-anchored range.
        int percent = Math.clamp(this.position_x, 0, 100);
        // For example, with Center alignment, a width of 400 and a scaled width of 100, the range
        // is 50 to 350, and 25 percent gives 50 + 75 = 125.
        int desired_x = min_x + (int) Math.round((max_x - min_x) * (percent / 100.0));

        return desired_x;
    }

    public void advance(BossBarEntry entry) {
        if(this.directionIsDown()) {
            // The step is in unscaled pixels, the same per-bar terms that prepare summed.
            this.current_y += this.height(entry) + this.spacing();
        } else {
            this.current_y -= this.height(entry) + this.spacing();
        }
    }

    // Generic bars take 5 extra pixels of height.
    private int height(BossBarEntry entry) {
        return entry.data().overlay_height() + (entry.generic() ? 5 : 0);
    }

    private int spacing() {
        return 1;
    }

    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public boolean directionIsDown() {
        return this.config.vertical_direction == GeneralConfig.VerticalDirection.Down;
    }

    public GeneralConfig config() {
        return this.config;
    }

    public int x() {
        return this.anchor_x;
    }

    public int y() {
        return this.current_y;
    }

    /**
     * Holds the unscaled width of the widest bar in the last batch passed to prepare.
     */
    public int referenceWidth() {
        return this.reference_width;
    }
}
