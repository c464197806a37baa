// Stand-in for Cloth Config's screen entry: a name, and what Save does with it.
package me.shedaniel.clothconfig2.api;

import net.minecraft.util.text.ITextComponent;

public abstract class AbstractConfigListEntry {
    private final ITextComponent fieldName;

    protected AbstractConfigListEntry(ITextComponent fieldName) {
        this.fieldName = fieldName;
    }

    public ITextComponent getFieldName() {
        return fieldName;
    }

    public abstract void save();
}
