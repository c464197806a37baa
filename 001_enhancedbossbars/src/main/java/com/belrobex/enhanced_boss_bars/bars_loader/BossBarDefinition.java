/*
 * Holds one boss bar JSON file as Gson parses it. The loader then fills in its missing texture
 * sizes and copies every field into a BossBarData.
 */
package com.belrobex.enhanced_boss_bars.bars_loader;

import com.belrobex.enhanced_boss_bars.util.BossBarKey;

import net.minecraft.resources.ResourceLocation;

public class BossBarDefinition {
    public String author;
    public String key;
    public BossBarKey.Type type;

    /**
     * An empty string or "minecraft" lets the bar load without checking whether that mod is
     * installed.
     */
    public String mod_id;

    // Health bar and overlay textures
    public ResourceLocation health_background_texture = null;
    public ResourceLocation health_color_texture = null;
    public ResourceLocation overlay_texture = null;

    // Sizes and offsets of textures on screen in pixels
    public int health_bar_width;
    public int health_bar_height;
    public int health_offset_x = 0;
    public int health_offset_y;
    public int overlay_width;
    public int overlay_height;
    public int overlay_offset_x = 0;
    public int overlay_offset_y = 0;

    /**
     * These fields are boxed so that a field missing from the JSON stays null and can be told
     * apart from an explicit 0. The loader then defaults each one to the drawn bar size or overlay
     * size.
     */
    public Integer health_background_texture_width;
    public Integer health_background_texture_height;
    public Integer health_color_texture_width;
    public Integer health_color_texture_height;
    public Integer overlay_texture_width;
    public Integer overlay_texture_height;

    public int health_background_texture_coord_x = 0;
    public int health_background_texture_coord_y = 0;
    public int health_color_texture_coord_x = 0;
    public int health_color_texture_coord_y = 0;
    public int overlay_texture_coord_x = 0;
    public int overlay_texture_coord_y = 0;

    /**
     * These are the second-phase values. When their sizes and offsets are null, the loader falls
     * back to the first-phase values.
     */
    public ResourceLocation second_phase_health_background_texture = null;
    public ResourceLocation second_phase_health_color_texture = null;
    public ResourceLocation second_phase_overlay_texture = null;
    public Integer second_phase_overlay_width;
    public Integer second_phase_overlay_height;
    public Integer second_phase_overlay_offset_x;
    public Integer second_phase_overlay_offset_y;
    public Integer second_phase_health_background_texture_width;
    public Integer second_phase_health_background_texture_height;
    public Integer second_phase_health_color_texture_width;
    public Integer second_phase_health_color_texture_height;
    public Integer second_phase_overlay_texture_width;
    public Integer second_phase_overlay_texture_height;

    /**
     * Unlike the second-phase sizes, these coordinates have no fallback: they default to 0, not to
     * the first-phase coordinates.
     */
    public int second_phase_health_background_texture_coord_x = 0;
    public int second_phase_health_background_texture_coord_y = 0;
    public int second_phase_health_color_texture_coord_x = 0;
    public int second_phase_health_color_texture_coord_y = 0;
    public int second_phase_overlay_texture_coord_x = 0;
    public int second_phase_overlay_texture_coord_y = 0;

    /**
     * Passed through unchanged, and 0.0 when the file leaves it out.
     */
    public double threshold_phase = 0.0;
    public boolean health_bar_before_overlay = true;
}
