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

    void pushScale(float scale, float centerX, float centerY);

    void popScale();

    /**
     * The configured scale, divided by the GUI scale.
     */
    float effectiveScale(int scale);
}
