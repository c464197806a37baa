// Stand-in for Cloth Config's screen builder.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.ITextComponent;

public class ConfigBuilder {
    private final List<ConfigCategory> categories = new ArrayList<>();
    private ITextComponent title;
    private Runnable savingRunnable;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setTitle(ITextComponent title) {
        this.title = title;
        return this;
    }

    /** Tabs as a side list, which draws nothing here. */
    public ConfigBuilder setGlobalized(boolean globalized) {
        return this;
    }

    /**
     * This stub ignores the flag, while Cloth Config keeps whether its side list of tabs starts
     * expanded.
     */
    public ConfigBuilder setGlobalizedExpanded(boolean expanded) {
        return this;
    }

    public ConfigCategory getOrCreateCategory(ITextComponent name) {
        for (ConfigCategory category : categories) {
            if (category.name.getString().equals(name.getString())) return category;
        }
        ConfigCategory category = new ConfigCategory(name);
        categories.add(category);
        return category;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    /** Nothing is shown here, so there is no screen to go back to. */
    public ConfigBuilder setParentScreen(Screen parent) {
        return this;
    }

    public Screen build() {
        ClothConfigScreen screen = new ClothConfigScreen(title, savingRunnable);
        for (ConfigCategory category : categories) screen.getCategorizedEntries().put(category.name, category.entries);
        return screen;
    }
}
