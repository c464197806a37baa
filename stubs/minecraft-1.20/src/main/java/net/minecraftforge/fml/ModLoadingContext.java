// Stand-in for Forge's loading context of the mod being constructed: keeps its extension points.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ModLoadingContext {
    private static final ModLoadingContext instance = new ModLoadingContext();
    /**
     * Unlike Forge, one shared map serves every mod instead of the active mod's container.
     */
    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    public static ModLoadingContext get() {
        return instance;
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        extensionPoints.put(point, extension);
    }

    public <T> T getExtensionPoint(Class<T> point) {
        Supplier<?> extension = extensionPoints.get(point);
        return extension == null ? null : point.cast(extension.get());
    }
}
