// Stand-in for Minecraft's GuiGraphics: nothing is rendered; each texture blit and each text is
// recorded in draws, with the pose it was drawn under.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;

/**
 * Nothing reaches the screen: each blit and drawString adds a line to draws, ending with the
 * pose's scale and screen position when that pose is not the identity; flush does nothing, and the
 * public constructor ignores both arguments.
 */
public class GuiGraphics {
    public final List<String> draws = new ArrayList<>();
    protected final PoseStack pose;

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this(new PoseStack());
    }

    protected GuiGraphics(PoseStack pose) {
        this.pose = pose;
    }

    public PoseStack pose() {
        return pose;
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public void flush() {}

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blit(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    public void blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        draws.add(String.format("blit %s x=%d y=%d w=%d h=%d u=%d v=%d region=%dx%d tex=%dx%d%s",
                texture, x, y, width, height, (int) u, (int) v, regionWidth, regionHeight, textureWidth, textureHeight, pose.describe(x, y)));
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        blit(texture, x, y, width, height, u, v, regionWidth, regionHeight, textureWidth, textureHeight);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        draws.add(String.format("text \"%s\" x=%d y=%d color=#%06X%s%s", text, x, y, color & 0xFFFFFF, shadow ? " shadow" : "", pose.describe(x, y)));
        return x + font.width(text);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        return drawString(font, text, x, y, color, shadow);
    }
}
