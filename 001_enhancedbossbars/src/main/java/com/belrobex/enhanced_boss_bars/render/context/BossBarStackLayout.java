/*
 * Computes where a vertical stack of boss bars sits on screen and walks a y cursor through it one
 * bar at a time. prepare must run first with the full list of bars. It measures the widest overlay
 * and the total unscaled stack height, then sets a starting y clamped to the screen and an anchor
 * x derived from the alignment and the configured percentage. For each bar,
 * BossBarLayout.calculateCoords reads getAnchorX and getCurrentBarY. advanceToNextBar then moves
 * the y cursor down or up by that bar's height plus spacing.
 */
package com.belrobex.enhanced_boss_bars.render.context;

import com.belrobex.enhanced_boss_bars.config.util.GeneralConfig;
import com.belrobex.enhanced_boss_bars.render.util.PreparedBossBar;

import java.util.List;

/**
 * Contains boss bar stack layout data and the operation on this layout logic.
 */
public class BossBarStackLayout {
    /**
     * Gap between consecutive bars. It is added after every bar in calculateStackHeight and in
     * advanceToNextBar, so the two stay in step.
     */
    private static final int BAR_SPACING = 1;
    /**
     * Space kept above a generic bar for its name; BossBarLayout.calculateCoords leaves the same
     * gap.
     */
    public static final int GENERIC_BAR_EXTRA_HEIGHT_FOR_NAME = 5;

    private final GeneralConfig config;
    private final int screen_width;
    private final int screen_height;
    /**
     * Multiplies the unscaled stack width and height before they are clamped against the screen
     * size.
     */
    private final double effective_scale;

    // cached config params
    private final int horizontal_position;

    // mutable state
    private int anchorX;
    /**
     * The y edge where the next bar starts: its top when stacking down, its bottom when stacking
     * up.
     */
    private int current_bar_y;

    public BossBarStackLayout(GeneralConfig config, int screen_width, int screen_height, double effective_scale) {
        this.config = config;
        this.screen_width = screen_width;
        this.screen_height = screen_height;
        this.effective_scale = effective_scale;
        horizontal_position = config.position_x;
    }

    /**
     * Prepares the layout state for the given list of prepared boss bars.
     * Calculates the anchorX and current_bar_y values.
     */
    public void prepare(List<PreparedBossBar> prepared_boss_bars) {
        // Takes the widest overlay rather than a sum, because every bar in the stack shares one
        // horizontal anchor.
        int reference_width = findReferenceWidth(prepared_boss_bars);
        int stack_height = calculateStackHeight(prepared_boss_bars);

        current_bar_y = calculateStartingY(stack_height);
        anchorX = calculateAnchorX(reference_width);
    }

    private int findReferenceWidth(List<PreparedBossBar> bars) {
        int widest_overlay = 0;
        for (PreparedBossBar bar : bars) {
            // An empty list leaves the width at 0.
            widest_overlay = Math.max(widest_overlay, bar.textures().overlay_width());
        }
        return widest_overlay;
    }

    private int calculateStackHeight(List<PreparedBossBar> bars) {
        int total_height = 0;
        for (PreparedBossBar bar : bars) {
            // Example: overlays 10 and 12 high, the second generic, give 11 + 18 = 29 before the
            // trailing gap is removed.
            total_height += barHeight(bar) + BAR_SPACING;
        }

        // removes the extra spacing after the last element
        if (!bars.isEmpty()) {
            // Continuing the example, 29 becomes 28. An empty list stays 0 instead of going to -1.
            total_height -= BAR_SPACING;
        }

        return total_height;
    }

    private int calculateStartingY(int stack_height) {
        // position_y is a percentage of the screen height, truncated: 25 on a 480-high screen
        // gives 120.
        int anchorY = (int) (screen_height * (config.position_y / 100.0));
        int scaled_stack_height = (int) Math.ceil(stack_height * effective_scale);

        if (isDirectionDown()) {
            // Downward, y is the stack's top edge. It is capped so the stack bottom stays on
            // screen (anchor 120, stack 400, screen 480 gives 80) and floored at 0 when the stack
            // is taller than the screen.
            return Math.max(Math.min(anchorY, screen_height - scaled_stack_height), 0);
        } else {
            // Upward, y is the stack's bottom edge. It is at least the scaled height so the top
            // stays at or below 0, otherwise at most the screen height. If the stack is taller
            // than the screen, the scaled height wins.
            return Math.max(scaled_stack_height, Math.min(anchorY, screen_height));
        }
    }

    private int calculateAnchorX(int stack_width) {
        int scaled_stack_width = (int) Math.ceil(stack_width * effective_scale);
        int desiredX = calculateDesiredX(scaled_stack_width);

        int minX, maxX;
        // The bounds depend on what the anchor marks, matching the x offsets in BossBarLayout: the
        // left edge, the centre or the right edge of the widest bar.
        switch (config.horizontal_alignment) {
            case Left -> {
                minX = 0;
                maxX = screen_width - scaled_stack_width;
            }
            case Center -> {
                minX = scaled_stack_width / 2;
                maxX = screen_width - scaled_stack_width / 2;
            }
            case Right -> {
                minX = scaled_stack_width;
                maxX = screen_width;
            }
            default -> throw new IllegalStateException("Unknown horizontal alignment: " + config.horizontal_alignment);
        }

        // minX exceeds maxX when the scaled widest bar is wider than the screen; minX wins then,
        // where Math.clamp would throw every frame.
        return Math.max(minX, Math.min(desiredX, maxX));
    }

    /**
     * Maps horizontal_position linearly across a range. Left and Right span the whole screen and
     * rely on the clamp in calculateAnchorX. Centre spans only the valid centres: width 800, bar
     * 200 and 50% give 100 + round(600 × 0.5) = 400.
     */
    private int calculateDesiredX(int scaled_stack_width) {
        int min_x, max_x;
        switch (config.horizontal_alignment) {
            case Left, Right -> {
                min_x = 0;
                max_x = screen_width;
            }
            case Center -> {
                min_x = scaled_stack_width / 2;
                max_x = screen_width - scaled_stack_width / 2;
            }
            default ->
                    throw new IllegalStateException("Unknown horizontal alignment: " + config.horizontal_alignment);
        }

        // Values outside 0..100 are pinned to the nearest end.
        int percent = Math.clamp(horizontal_position, 0, 100);
        return min_x + (int) Math.round((max_x - min_x) * (percent / 100.0));
    }

    /**
     * Call after drawing each bar. The step uses the same unscaled height that
     * calculateStackHeight counted.
     */
    public void advanceToNextBar(PreparedBossBar bar) {
        int verticalStep = barHeight(bar) + BAR_SPACING;
        if (isDirectionDown()) {
            current_bar_y += verticalStep;
        } else {
            current_bar_y -= verticalStep;
        }
    }

    private int barHeight(PreparedBossBar bar) {
        // Generic bars reserve room above the overlay for their name.
        int extra_height = bar.entry().generic() ? GENERIC_BAR_EXTRA_HEIGHT_FOR_NAME : 0;
        return bar.textures().overlay_height() + extra_height;
    }

    public boolean isDirectionDown() {
        return config.vertical_direction == GeneralConfig.VerticalDirection.Down;
    }

    // getters

    public GeneralConfig getConfig() {
        return config;
    }

    public int getAnchorX() {
        return anchorX;
    }

    public int getCurrentBarY() {
        return current_bar_y;
    }
}
