// Stand-in for Minecraft's boss bar HUD under its intermediary name (BossBarHud): the live bars
// (the host adds and removes them) and vanilla's render of them, 19 pixels apart from y 12.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.gui.components.BossHealthOverlay;

public class class_337 {
    private final Map<UUID, class_345> field_2060 = new LinkedHashMap<>();

    public void update(class_345 bar) {
        field_2060.put(bar.method_5407(), bar);
    }

    public void remove(UUID id) {
        field_2060.remove(id);
    }

    public void method_1796(class_332 context) {
        int y = 12;
        for (class_345 bar : field_2060.values()) {
            BossHealthOverlay.drawBar(context, class_310.method_1551().method_22683().method_4486() / 2 - 91, y, bar);
            y += 19;
        }
    }
}
