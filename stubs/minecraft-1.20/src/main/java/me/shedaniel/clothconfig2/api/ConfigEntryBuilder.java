// Stand-in for Cloth Config's entry builders.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import me.shedaniel.clothconfig2.gui.entries.EnumListEntry;
import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry;
import me.shedaniel.clothconfig2.gui.entries.SelectionListEntry;
import me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry;
import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.minecraft.network.chat.Component;

/**
 * Slider bounds, selector choices and the enum class are ignored here, so an entry keeps any value
 * set on it, unlike Cloth Config, which limits it to those.
 */
public class ConfigEntryBuilder {
    public FieldBuilder<Boolean, BooleanListEntry> startBooleanToggle(Component name, boolean value) {
        return new FieldBuilder<>(value, save -> new BooleanListEntry(name, value, save));
    }

    public FieldBuilder<Integer, IntegerSliderEntry> startIntSlider(Component name, int value, int min, int max) {
        return new FieldBuilder<>(value, save -> new IntegerSliderEntry(name, value, save));
    }

    public <T extends Enum<?>> FieldBuilder<T, EnumListEntry<T>> startEnumSelector(Component name, Class<T> type, T value) {
        return new FieldBuilder<>(value, save -> new EnumListEntry<>(name, value, save));
    }

    public <T> FieldBuilder<T, SelectionListEntry<T>> startSelector(Component name, T[] values, T value) {
        return new FieldBuilder<>(value, save -> new SelectionListEntry<>(name, value, save));
    }

    @SuppressWarnings("rawtypes")
    public SubCategoryBuilder startSubCategory(Component name, List<AbstractConfigListEntry> entries) {
        return new SubCategoryBuilder(name, entries);
    }
}
