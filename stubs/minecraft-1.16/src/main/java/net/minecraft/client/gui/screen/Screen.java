// Stand-in for Minecraft 1.16.5's screen (SRG names): blits are recorded, not drawn.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

public class Screen {
    /** Host hook: every blit so far, with the texture bound at the time. */
    public static final List<String> BLITS = new ArrayList<>();
    private final ITextComponent title;

    protected Screen(ITextComponent title) {
        this.title = title;
    }

    /** Host hook. */
    public ITextComponent getTitle() {
        return title;
    }

    /** blit with an explicit texture size */
    public static void func_238463_a_(MatrixStack matrix, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        BLITS.add("blit " + Minecraft.func_71410_x().func_110434_K().bound + " x=" + x + " y=" + y + " u=" + u + " v=" + v
                + " w=" + width + " h=" + height + " tex=" + textureWidth + "x" + textureHeight);
    }
}
