// Stand-in for Minecraft's boss bar overlay: the live bars by UUID (the host adds and removes
// them, as the server's packets would) and how vanilla draws one bar.
package net.minecraft.client.gui.components;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;

public class BossHealthOverlay {
    private final Map<UUID, LerpingBossEvent> events = new LinkedHashMap<>();

    public void update(LerpingBossEvent event) {
        events.put(event.getId(), event);
    }

    public void remove(UUID id) {
        events.remove(id);
    }

    /** Vanilla's look: the colour's background and progress sprites, 182 by 5, the name above. */
    public static void drawBar(GuiGraphics graphics, int x, int y, BossEvent event) {
        String color = event.getColor().getName();
        graphics.blit(ResourceLocation.parse("minecraft:textures/gui/sprites/boss_bar/" + color + "_background.png"), x, y, 0, 0, 182, 5, 182, 5);
        graphics.blit(ResourceLocation.parse("minecraft:textures/gui/sprites/boss_bar/" + color + "_progress.png"), x, y, 0, 0, (int) (event.getProgress() * 183), 5, 182, 5);
        String name = event.getName().getString();
        Minecraft minecraft = Minecraft.getInstance();
        graphics.drawString(minecraft.font, name, minecraft.getWindow().getGuiScaledWidth() / 2 - minecraft.font.width(name) / 2, y - 9, 0xFFFFFF, true);
    }
}
