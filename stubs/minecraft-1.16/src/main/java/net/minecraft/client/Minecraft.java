// Stand-in for Minecraft 1.16.5's client (SRG names): the window and the texture manager.
package net.minecraft.client;

import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final TextureManager textures = new TextureManager();
    private final MainWindow window = new MainWindow();

    /** getInstance */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return textures;
    }

    /** getMainWindow */
    public MainWindow func_228018_at_() {
        return window;
    }
}
