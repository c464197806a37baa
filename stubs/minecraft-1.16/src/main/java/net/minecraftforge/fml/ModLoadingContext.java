// Stand-in for Forge 1.16.5's context of the mod being constructed: its bus, and what it registers.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static ModLoadingContext current;
    /** Host hook: the mod's own event bus. */
    public final IEventBus modEventBus;
    /** Host hook: the registered configs. */
    public final Map<ModConfig.Type, ForgeConfigSpec> configs = new HashMap<>();
    private final Map<ExtensionPoint<?>, Supplier<?>> extensions = new HashMap<>();

    /** Host hook: becomes the current context. */
    public ModLoadingContext(IEventBus modEventBus) {
        this.modEventBus = modEventBus;
        current = this;
    }

    public static ModLoadingContext get() {
        return current;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(type, spec);
    }

    public <T> void registerExtensionPoint(ExtensionPoint<T> point, Supplier<T> extension) {
        extensions.put(point, extension);
    }

    /** Host hook: the registered extension, or null. */
    @SuppressWarnings("unchecked")
    public <T> T getExtension(ExtensionPoint<T> point) {
        Supplier<?> extension = extensions.get(point);
        return extension == null ? null : (T) extension.get();
    }
}
