// Stand-in for Cloth Config's built screen: a host lists its entries and presses Save.
package me.shedaniel.clothconfig2.gui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.ITextComponent;

public class ClothConfigScreen extends Screen {
    private final Map<ITextComponent, List<AbstractConfigListEntry>> categorizedEntries = new LinkedHashMap<>();
    private final Runnable savingRunnable;

    public ClothConfigScreen(ITextComponent title, Runnable savingRunnable) {
        super(title);
        this.savingRunnable = savingRunnable;
    }

    /** Host hook: each tab with its entries, in order. */
    public Map<ITextComponent, List<AbstractConfigListEntry>> getCategorizedEntries() {
        return categorizedEntries;
    }

    /** Host hook, the Save button: every entry saves, then the saving runnable runs. */
    public void saveAll() {
        for (List<AbstractConfigListEntry> entries : categorizedEntries.values()) {
            for (AbstractConfigListEntry entry : entries) entry.save();
        }
        if (savingRunnable != null) savingRunnable.run();
    }
}
