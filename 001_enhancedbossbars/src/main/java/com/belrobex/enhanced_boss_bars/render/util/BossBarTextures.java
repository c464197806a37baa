/*
 * Holds the textures and geometry of one boss bar phase, gathered in one place for drawing.
 * resolve copies either the second-phase fields or the normal fields of a BossBarData into a new
 * record. BossBarRender draws from these values, and the stack and bar layouts read the overlay
 * width and height.
 */
package com.belrobex.enhanced_boss_bars.render.util;

import com.belrobex.enhanced_boss_bars.util.BossBarData;

import net.minecraft.resources.ResourceLocation;

/**
 * Record with concrete resolved lvl textures record that will be displayed on the screen.
 * Resolves for the both second phase and normal phase.
 */
public record BossBarTextures(
        ResourceLocation background,
        ResourceLocation progress,
        ResourceLocation overlay,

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
        int overlay_texture_coord_y
) {
    /**
     * second_phase must not be null, because the if unboxes it and would throw
     * NullPointerException.
     */
    public static BossBarTextures resolve(BossBarData data, Boolean second_phase) {
        if (second_phase) {
            // Arguments are positional and mostly int, so their order must match the record
            // components exactly; a swapped pair would still compile.
            return new BossBarTextures(
                    data.second_phase_health_background_texture(),
                    data.second_phase_health_color_texture(),
                    data.second_phase_overlay_texture(),
                    data.second_phase_overlay_width(),
                    data.second_phase_overlay_height(),
                    data.second_phase_overlay_offset_x(),
                    data.second_phase_overlay_offset_y(),
                    data.second_phase_health_background_texture_width(),
                    data.second_phase_health_background_texture_height(),
                    data.second_phase_health_color_texture_width(),
                    data.second_phase_health_color_texture_height(),
                    data.second_phase_overlay_texture_width(),
                    data.second_phase_overlay_texture_height(),
                    data.second_phase_health_background_texture_coord_x(),
                    data.second_phase_health_background_texture_coord_y(),
                    data.second_phase_health_color_texture_coord_x(),
                    data.second_phase_health_color_texture_coord_y(),
                    data.second_phase_overlay_texture_coord_x(),
                    data.second_phase_overlay_texture_coord_y()
            );
        }

        // Normal phase: the same component order as the second-phase branch, using the unprefixed
        // fields.
        return new BossBarTextures(
                data.health_background_texture(),
                data.health_color_texture(),
                data.overlay_texture(),
                data.overlay_width(),
                data.overlay_height(),
                data.overlay_offset_x(),
                data.overlay_offset_y(),
                data.health_background_texture_width(),
                data.health_background_texture_height(),
                data.health_color_texture_width(),
                data.health_color_texture_height(),
                data.overlay_texture_width(),
                data.overlay_texture_height(),
                data.health_background_texture_coord_x(),
                data.health_background_texture_coord_y(),
                data.health_color_texture_coord_x(),
                data.health_color_texture_coord_y(),
                data.overlay_texture_coord_x(),
                data.overlay_texture_coord_y()
        );
    }
}
