// Stand-in for Cloth Config's boolean toggle.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

/**
 * Holds the value only, with no toggle button drawn.
 */
public class BooleanListEntry extends AbstractConfigListEntry<Boolean> {
    public BooleanListEntry(Component name, Boolean value, Consumer<Boolean> saveConsumer) {
        super(name, value, saveConsumer);
    }
}
