// Stand-in for Minecraft's GuiGraphics under its intermediary name (DrawContext): records draws
// the same way.
package net.minecraft;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws nothing: blits and text go to the draws list, and flush does nothing.
 */
public class class_332 extends GuiGraphics {
    public class_332() {
        super(new class_4587());
    }

    public class_4587 method_51448() {
        return (class_4587) pose;
    }

    public void method_51452() {
        flush();
    }

    public void method_25290(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blit(texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        return drawString(font, text, x, y, color, shadow);
    }
}
