// Stand-in for Minecraft 1.16.5's window (SRG names): a 1280x720 window at GUI scale 3.
package net.minecraft.client;

public class MainWindow {
    /** getScaledWidth */
    public int func_198107_o() {
        return 427;
    }
}
