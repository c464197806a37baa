// Stand-in for Minecraft 1.16.5's translated text: read from the language table.
package net.minecraft.util.text;

import net.minecraft.client.resources.I18n;

public class TranslationTextComponent implements ITextComponent {
    private final String key;

    public TranslationTextComponent(String key) {
        this.key = key;
    }

    @Override
    public String getString() {
        return I18n.func_135052_a(key);
    }
}
