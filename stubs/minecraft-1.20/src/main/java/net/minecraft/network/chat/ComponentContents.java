// Stand-in for Minecraft's component contents, with the literal kind.
package net.minecraft.network.chat;

public interface ComponentContents {
    record Literal(String text) implements ComponentContents {}
}
