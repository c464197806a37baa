// Stand-in for Minecraft's translatable text contents under its intermediary name; TranslatableContents implements it.
package net.minecraft;

public interface class_2588 {
    String method_11022();
}
