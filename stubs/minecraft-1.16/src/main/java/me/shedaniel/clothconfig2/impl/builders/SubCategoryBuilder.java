// Stand-in for Cloth Config's group builder.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.ArrayList;
import java.util.List;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry;
import net.minecraft.util.text.ITextComponent;

public class SubCategoryBuilder {
    private final ITextComponent fieldName;
    private final List<AbstractConfigListEntry> entries = new ArrayList<>();

    public SubCategoryBuilder(ITextComponent fieldName) {
        this.fieldName = fieldName;
    }

    /** Nothing is drawn, so expanded or not looks the same. */
    public SubCategoryBuilder setExpanded(boolean expanded) {
        // Cloth Config uses this flag to decide whether the group starts open, but this stub drops
        // it.
        return this;
    }

    public boolean add(AbstractConfigListEntry entry) {
        return entries.add(entry);
    }

    public SubCategoryListEntry build() {
        return new SubCategoryListEntry(fieldName, entries);
    }
}
