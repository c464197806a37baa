// Stand-in for Minecraft's text under its intermediary name (Text); Component implements it.
package net.minecraft;

public interface class_2561 {
    String getString();

    Object method_10851();
}
