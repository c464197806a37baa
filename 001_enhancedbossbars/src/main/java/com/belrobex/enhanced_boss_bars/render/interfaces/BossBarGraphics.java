package com.belrobex.enhanced_boss_bars.render.interfaces;

import net.minecraft.resources.ResourceLocation;

/**
 * General interface for modded DrawContext implementation to match current version DrawContext method signatures.
 */
public interface BossBarGraphics {
    int screenWidth();

    int screenHeight();

    int textWidth(String text);

    /**
     * u and v pick the source region. tex_w and tex_h are the size of the whole texture.
     */
    void drawTexture(ResourceLocation texture, int x, int y, int u, int v, int width, int height, int tex_w, int tex_h);

    void drawText(String text, int x, int y, int color, boolean shadow);

    void pushScale(float s, float x, float y);

    void popScale();

    /**
     * Scale factor used for the given number of active bars.
     */
    float effectiveScale(int active_count);
}
