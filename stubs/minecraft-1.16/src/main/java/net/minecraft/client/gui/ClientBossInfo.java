// Stand-in for Minecraft 1.16.5's client-side boss bar (SRG names): its name and progress.
package net.minecraft.client.gui;

import net.minecraft.util.text.ITextComponent;

public class ClientBossInfo {
    private final ITextComponent name;
    private float percent;

    /** Host hook: a bar as the server would announce it. */
    public ClientBossInfo(ITextComponent name, float percent) {
        this.name = name;
        this.percent = percent;
    }

    /** Host hook: the progress the server sends next. */
    public void setPercent(float percent) {
        this.percent = percent;
    }

    /** getName */
    public ITextComponent func_186744_e() {
        return name;
    }

    /** getPercent */
    public float func_186738_f() {
        return percent;
    }
}
