// Stand-in for Minecraft's text component: a literal or a translatable text, which getString
// answers through the language table. It also serves the intermediary name class_2561.
package net.minecraft.network.chat;

import net.minecraft.class_2561;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.contents.TranslatableContents;

public class Component implements class_2561 {
    private final ComponentContents contents;

    private Component(ComponentContents contents) {
        this.contents = contents;
    }

    public static Component literal(String text) {
        return new Component(new ComponentContents.Literal(text));
    }

    public static Component translatable(String key) {
        return new Component(new TranslatableContents(key));
    }

    public ComponentContents getContents() {
        return contents;
    }

    public ComponentContents m_214077_() {
        return contents;
    }

    @Override
    public ComponentContents method_10851() {
        return contents;
    }

    @Override
    public String getString() {
        return contents instanceof TranslatableContents translatable
                ? Language.getInstance().getOrDefault(translatable.getKey())
                : ((ComponentContents.Literal) contents).text();
    }
}
