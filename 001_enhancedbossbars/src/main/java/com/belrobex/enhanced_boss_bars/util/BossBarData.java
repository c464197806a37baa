/*
 * Holds the immutable render description of one custom boss bar: texture locations for the health
 * background, health fill and overlay, their on-screen sizes and offsets, each texture's full
 * dimensions, and the source coordinates within each texture. A parallel set of second-phase
 * fields covers the same three textures and the overlay geometry. There are no second-phase health
 * bar size or offset fields. hasSecondPhase reads threshold_phase to tell whether that set
 * applies.
 */
package com.belrobex.enhanced_boss_bars.util;

import net.minecraft.resources.ResourceLocation;

public record BossBarData(
        String author,
        String mod_id,

        ResourceLocation health_background_texture,
        ResourceLocation health_color_texture,
        ResourceLocation overlay_texture,

        int health_bar_width,
        int health_bar_height,
        int health_offset_x,
        int health_offset_y,
        int overlay_width,
        int overlay_height,
        int overlay_offset_x,
        int overlay_offset_y,

        int health_background_texture_width,
        int health_background_texture_height,
        int health_color_texture_width,
        int health_color_texture_height,
        int overlay_texture_width,
        int overlay_texture_height,

        int health_background_texture_coord_x,
        int health_background_texture_coord_y,
        int health_color_texture_coord_x,
        int health_color_texture_coord_y,
        int overlay_texture_coord_x,
        int overlay_texture_coord_y,

        ResourceLocation second_phase_health_background_texture,
        ResourceLocation second_phase_health_color_texture,
        ResourceLocation second_phase_overlay_texture,

        int second_phase_overlay_width,
        int second_phase_overlay_height,
        int second_phase_overlay_offset_x,
        int second_phase_overlay_offset_y,

        int second_phase_health_background_texture_width,
        int second_phase_health_background_texture_height,
        int second_phase_health_color_texture_width,
        int second_phase_health_color_texture_height,
        int second_phase_overlay_texture_width,
        int second_phase_overlay_texture_height,

        int second_phase_health_background_texture_coord_x,
        int second_phase_health_background_texture_coord_y,
        int second_phase_health_color_texture_coord_x,
        int second_phase_health_color_texture_coord_y,
        int second_phase_overlay_texture_coord_x,
        int second_phase_overlay_texture_coord_y,

        double threshold_phase,
        boolean health_bar_before_overlay
) {
    // Only a strictly positive threshold turns on the second phase: 0.5 gives true, while 0.0, any
    // negative value or NaN gives false.
    public boolean hasSecondPhase() {
        return threshold_phase > 0.0D;
    }
}
