// Stand-in for Cloth Config's sub-category: a group of entries, saved together.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

/**
 * Keeps no expanded state, unlike Cloth Config's collapsible sub-category.
 */
@SuppressWarnings("rawtypes")
public class SubCategoryListEntry extends AbstractConfigListEntry<List<AbstractConfigListEntry>> {
    public SubCategoryListEntry(Component name, List<AbstractConfigListEntry> entries) {
        super(name, entries, null);
    }

    @Override
    public void save() {
        getValue().forEach(AbstractConfigListEntry::save);
    }
}
