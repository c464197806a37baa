// Stand-in for Minecraft's pack types.
package net.minecraft.server.packs;

public enum PackType {
    CLIENT_RESOURCES
}
