// Stand-in for Cloth Config's on/off toggle entry.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.util.text.ITextComponent;

public class BooleanListEntry extends AbstractConfigListEntry {
    private boolean value;
    private final Consumer<Boolean> saveConsumer;

    /**
     * Keeps no default value, which Cloth Config's entry uses for its reset button.
     */
    public BooleanListEntry(ITextComponent fieldName, boolean value, Consumer<Boolean> saveConsumer) {
        super(fieldName);
        this.value = value;
        this.saveConsumer = saveConsumer;
    }

    public Boolean getValue() {
        return value;
    }

    /** Host hook: a click on the toggle. */
    public void setValue(boolean value) {
        this.value = value;
    }

    @Override
    public void save() {
        if (saveConsumer != null) saveConsumer.accept(value);
    }
}
