// Stand-in for Cloth Config's collapsible group of entries.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.util.text.ITextComponent;

/**
 * Has no expanded state, which Cloth Config's group keeps for its toggle.
 */
public class SubCategoryListEntry extends AbstractConfigListEntry {
    private final List<AbstractConfigListEntry> entries;

    public SubCategoryListEntry(ITextComponent fieldName, List<AbstractConfigListEntry> entries) {
        super(fieldName);
        this.entries = entries;
    }

    public List<AbstractConfigListEntry> getValue() {
        return entries;
    }

    @Override
    public void save() {
        for (AbstractConfigListEntry entry : entries) entry.save();
    }
}
