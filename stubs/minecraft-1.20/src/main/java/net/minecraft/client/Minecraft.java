// Stand-in for Minecraft's client singleton, with the Mojang and SRG names of the members called.
// The host creates it (as class_310, which also serves the intermediary names) and sets the player
// when one joins.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer player;
    public LocalPlayer f_91074_;
    public final Font font;
    public final Font f_91062_;
    public final Gui gui = new Gui();
    public final Gui f_91065_ = gui;
    private final Window window;

    protected Minecraft(Window window, Font font) {
        this.window = window;
        this.font = font;
        this.f_91062_ = font;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public Window m_91268_() {
        return window;
    }

    public RenderBuffers renderBuffers() {
        return new RenderBuffers();
    }
}
