// Stand-in for Cloth Config's selector.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

/**
 * Stores no list of choices, unlike Cloth Config.
 */
public class SelectionListEntry<T> extends AbstractConfigListEntry<T> {
    public SelectionListEntry(Component name, T value, Consumer<T> saveConsumer) {
        super(name, value, saveConsumer);
    }
}
