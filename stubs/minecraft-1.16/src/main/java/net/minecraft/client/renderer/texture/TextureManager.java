// Stand-in for Minecraft 1.16.5's texture manager (SRG names): remembers the bound texture for the recorded blits.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /** Host hook: the texture bound last. */
    public ResourceLocation bound;

    /** bindTexture */
    public void func_110577_a(ResourceLocation texture) {
        bound = texture;
    }
}
