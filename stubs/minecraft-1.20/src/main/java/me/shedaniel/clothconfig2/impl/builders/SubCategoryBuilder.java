// Stand-in for Cloth Config's sub-category builder.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry;

import net.minecraft.network.chat.Component;

/**
 * setExpanded is ignored here, unlike Cloth Config, where it sets whether the group starts open.
 */
@SuppressWarnings("rawtypes")
public class SubCategoryBuilder {
    private final Component name;
    private final List<AbstractConfigListEntry> entries;

    public SubCategoryBuilder(Component name, List<AbstractConfigListEntry> entries) {
        this.name = name;
        this.entries = entries;
    }

    public SubCategoryBuilder setExpanded(boolean expanded) {
        return this;
    }

    public SubCategoryListEntry build() {
        return new SubCategoryListEntry(name, entries);
    }
}
