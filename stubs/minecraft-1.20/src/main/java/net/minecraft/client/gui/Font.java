// Stand-in for Minecraft's font: every character is taken as 6 pixels wide, as most of the default
// font's glyphs are.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) {
        return text.length() * 6;
    }

    public int m_92895_(String text) {
        return width(text);
    }
}
