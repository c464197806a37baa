// Stand-in for Cloth Config's integer slider.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

/**
 * Holds any integer, since no slider bounds are stored.
 */
public class IntegerSliderEntry extends AbstractConfigListEntry<Integer> {
    public IntegerSliderEntry(Component name, Integer value, Consumer<Integer> saveConsumer) {
        super(name, value, saveConsumer);
    }
}
