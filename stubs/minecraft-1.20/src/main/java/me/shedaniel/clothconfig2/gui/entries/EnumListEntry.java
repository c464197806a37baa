// Stand-in for Cloth Config's enum selector.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

/**
 * Holds the value only, with no cycling button.
 */
public class EnumListEntry<T extends Enum<?>> extends AbstractConfigListEntry<T> {
    public EnumListEntry(Component name, T value, Consumer<T> saveConsumer) {
        super(name, value, saveConsumer);
    }
}
