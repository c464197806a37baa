// Stand-in for Cloth Config's on/off toggle builder.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import net.minecraft.util.text.ITextComponent;

public class BooleanToggleBuilder {
    private final ITextComponent fieldName;
    private final boolean value;
    private Consumer<Boolean> saveConsumer;

    public BooleanToggleBuilder(ITextComponent fieldName, boolean value) {
        this.fieldName = fieldName;
        this.value = value;
    }

    /** There is no reset button here, so the default is not kept. */
    public BooleanToggleBuilder setDefaultValue(boolean defaultValue) {
        return this;
    }

    public BooleanToggleBuilder setSaveConsumer(Consumer<Boolean> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public BooleanListEntry build() {
        return new BooleanListEntry(fieldName, value, saveConsumer);
    }
}
