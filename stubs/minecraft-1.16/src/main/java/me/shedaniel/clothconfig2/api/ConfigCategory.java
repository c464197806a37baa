// Stand-in for Cloth Config's screen tab.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.text.ITextComponent;

/**
 * Only collects entries, while Cloth Config's category also sets a background.
 */
public class ConfigCategory {
    final ITextComponent name;
    final List<AbstractConfigListEntry> entries = new ArrayList<>();

    ConfigCategory(ITextComponent name) {
        this.name = name;
    }

    public ConfigCategory addEntry(AbstractConfigListEntry entry) {
        entries.add(entry);
        return this;
    }
}
