// Stand-in for Minecraft 1.16.5's text component.
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();
}
