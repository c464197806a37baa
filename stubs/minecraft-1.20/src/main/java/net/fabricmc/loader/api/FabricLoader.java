// Stand-in for Fabric Loader: the loaded mods (id -> name) and the config folder, set by the host.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;

public class FabricLoader {
    private static FabricLoader instance;
    private final Path configDir;
    private final Map<String, String> mods;

    public FabricLoader(Path configDir, Map<String, String> mods) {
        this.configDir = configDir;
        this.mods = mods;
        instance = this;
    }

    public static FabricLoader getInstance() {
        return instance;
    }

    public Path getConfigDir() {
        return configDir;
    }

    public boolean isModLoaded(String modId) {
        return mods.containsKey(modId);
    }

    public Optional<ModContainer> getModContainer(String modId) {
        return Optional.ofNullable(mods.get(modId)).map(name -> (ModContainer) () -> () -> name);
    }
}
