// Stand-in for Cloth Config's entry builder factory.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;
import net.minecraft.util.text.ITextComponent;

/**
 * Only toggles and groups, while Cloth Config's builder offers many field kinds.
 */
public class ConfigEntryBuilder {
    public SubCategoryBuilder startSubCategory(ITextComponent fieldName) {
        return new SubCategoryBuilder(fieldName);
    }

    public BooleanToggleBuilder startBooleanToggle(ITextComponent fieldName, boolean value) {
        return new BooleanToggleBuilder(fieldName, value);
    }
}
