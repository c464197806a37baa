/*
 * Adapts the mod's BossBarGraphics interface to Minecraft's GuiGraphics, font and window. begin
 * must be called with the current frame's GuiGraphics before any draw or scale call, and that
 * instance stays bound until the next begin. Screen sizes are the window's GUI-scaled dimensions.
 */
package com.belrobex.enhanced_boss_bars.implementation;

import com.mojang.blaze3d.vertex.PoseStack;
import com.belrobex.enhanced_boss_bars.render.interfaces.BossBarGraphics;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class NeoForgeBossBarGraphics implements BossBarGraphics {

    private final Minecraft minecraft = Minecraft.getInstance();
    private final Font font = minecraft.font;
    private GuiGraphics graphics;

    public void begin(GuiGraphics graphics) {
        this.graphics = graphics;
    }

    @Override
    public int screenWidth() {
        return minecraft.getWindow().getGuiScaledWidth();
    }

    @Override
    public int screenHeight() {
        return minecraft.getWindow().getGuiScaledHeight();
    }

    @Override
    public int textWidth(String text) {
        return font.width(text);
    }

    /**
     * Width and height serve as both destination and source size, so the texture region is copied
     * 1:1 without stretching. A null texture draws nothing.
     */
    @Override
    public void drawTexture(ResourceLocation texture, int x, int y, int u, int v, int width, int height, int textureWidth, int textureHeight) {
        if (texture == null) {
            return;
        }

        requireGraphics().blit(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    @Override
    public void drawText(String text, int x, int y, int color, boolean shadow) {
        requireGraphics().drawString(font, text, x, y, color, shadow);
    }

    /**
     * Translating to the center, scaling, then translating back keeps the center fixed: with
     * center (100, 10) and scale 1.5, point (110, 10) lands at (115, 10). Each call pushes a pose
     * that popScale must pop.
     */
    @Override
    public void pushScale(float scale, float centerX, float centerY) {
        PoseStack pose = requireGraphics().pose();
        pose.pushPose();
        pose.translate(centerX, centerY, 0.0F);
        pose.scale(scale, scale, 1.0F);
        pose.translate(-centerX, -centerY, 0.0F);
    }

    @Override
    public void popScale() {
        requireGraphics().pose().popPose();
    }

    private GuiGraphics requireGraphics() {
        if (graphics == null) {
            throw new IllegalStateException("Call begin(GuiGraphics) before draw");
        }

        return graphics;
    }

    /**
     * Config scale 3 at GUI scale 2 gives 1.5, and at GUI scale 3 gives 1.0.
     */
    @Override
    public float effectiveScale(int scale) {
        return (float) scale / (float) minecraft.getWindow().getGuiScale();
    }
}
