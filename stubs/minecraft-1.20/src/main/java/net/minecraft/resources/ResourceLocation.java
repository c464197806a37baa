// Stand-in for Minecraft's resource location, "namespace:path".
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    public static ResourceLocation parse(String location) {
        int colon = location.indexOf(':');
        // Unlike Minecraft, characters are never checked, so invalid names never throw.
        return colon < 0 ? new ResourceLocation("minecraft", location) : new ResourceLocation(location.substring(0, colon), location.substring(colon + 1));
    }

    @Override
    public String toString() {
        return getNamespace + ":" + getPath;
    }
}
