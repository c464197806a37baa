// Stand-in for Minecraft 1.16.5's namespaced resource id.
package net.minecraft.util;

/**
 * There is no equals or hashCode here, so two ids with the same text are unequal, unlike
 * Minecraft's.
 */
public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
