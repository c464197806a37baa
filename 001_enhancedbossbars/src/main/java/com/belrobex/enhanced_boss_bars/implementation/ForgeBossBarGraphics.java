/*
 * Adapts the mod's BossBarGraphics interface to a Minecraft GuiGraphics. begin stores the frame's
 * GuiGraphics. The drawing and scaling methods reach it through requireGraphics, which throws
 * until begin has been called. Size, text width and scale queries read the client directly and
 * work without begin. pushScale and popScale must be called in pairs on the same pose stack.
 */
package com.belrobex.enhanced_boss_bars.implementation;

import com.mojang.blaze3d.vertex.PoseStack;
import com.belrobex.enhanced_boss_bars.render.interfaces.BossBarGraphics;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ForgeBossBarGraphics implements BossBarGraphics {
    private final Minecraft minecraft = Minecraft.m_91087_();
    private final Font font = minecraft.f_91062_;
    private GuiGraphics graphics;

    public void begin(GuiGraphics graphics) {
        this.graphics = graphics;
    }

    public int screenWidth() {
        return minecraft.m_91268_().m_85445_();
    }

    public int screenHeight() {
        return minecraft.m_91268_().m_85446_();
    }

    public int textWidth(String text) {
        return font.m_92895_(text);
    }

    public void drawTexture(ResourceLocation texture, int x, int y, int u, int v, int width, int height, int textureWidth, int textureHeight) {
        // A missing texture is skipped silently rather than failing the whole frame.
        if (texture == null) return;
        // Width and height are passed both as the drawn size and as the sampled region, so the
        // region is drawn 1:1 without stretching.
        requireGraphics().m_280411_(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    public void drawText(String text, int x, int y, int color, boolean shadow) {
        requireGraphics().m_280056_(font, text, x, y, color, shadow);
    }

    /**
     * The pose is shifted to the centre, scaled in x and y only, then shifted back, so the point
     * (centerX, centerY) stays fixed. For example, scale 2 about (100, 50) maps (110, 50) to (120,
     * 50). Each call must be matched by one popScale.
     */
    public void pushScale(float scale, float centerX, float centerY) {
        PoseStack pose = requireGraphics().m_280168_();
        pose.m_85836_();
        pose.m_252880_(centerX, centerY, 0.0F);
        pose.m_85841_(scale, scale, 1.0F);
        pose.m_252880_(-centerX, -centerY, 0.0F);
    }

    public void popScale() {
        requireGraphics().m_280168_().m_85849_();
    }

    public float effectiveScale(int modScale) {
        // Float division avoids integer truncation: modScale 2 over a client value of 4 gives 0.5,
        // not 0.
        return (float) modScale / (float) minecraft.m_91268_().m_85449_();
    }

    private GuiGraphics requireGraphics() {
        if (graphics == null) {
            throw new IllegalStateException("Llama begin(GuiGraphics) antes de dibujar");
        }
        return graphics;
    }
}
