// Stand-in for Minecraft's translatable contents (also the intermediary class_2588).
package net.minecraft.network.chat.contents;

import net.minecraft.class_2588;
import net.minecraft.network.chat.ComponentContents;

public record TranslatableContents(String getKey) implements ComponentContents, class_2588 {
    public String m_237508_() {
        return getKey;
    }

    @Override
    public String method_11022() {
        return getKey;
    }
}
