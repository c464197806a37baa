// Stand-in for Cloth Config's screen: its tabs of entries, Save, and a render that draws its title
// (under the Mojang name for Forge and NeoForge, and the intermediary name for Fabric).
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.minecraft.class_332;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {
    private final Screen parent;
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Screen parent, Component title, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public List<ConfigCategory> getCategories() {
        return categories;
    }

    /** The Save button. */
    public void saveAll() {
        for (ConfigCategory category : categories) {
            category.entries.forEach(AbstractConfigListEntry::save);
        }
        savingRunnable.run();
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        graphics.drawString(Minecraft.getInstance().font, title.getString(), 0, 0, 0xFFFFFF, true);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        render(context, mouseX, mouseY, delta);
    }
}
