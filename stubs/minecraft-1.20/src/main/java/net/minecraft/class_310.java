// Stand-in for Minecraft's client under its intermediary name (MinecraftClient); the same object
// answers the Mojang and SRG names as Minecraft.
package net.minecraft;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public class class_310 extends Minecraft {
    public LocalPlayer field_1724;
    public final class_327 field_1772;

    public class_310(class_1041 window, class_327 font) {
        super(window, font);
        this.field_1772 = font;
    }

    /** The host's join: the player is there under all three names. */
    public void join(LocalPlayer player) {
        this.player = this.f_91074_ = this.field_1724 = player;
    }

    public static class_310 method_1551() {
        return (class_310) getInstance();
    }

    public class_1041 method_22683() {
        return (class_1041) getWindow();
    }
}
