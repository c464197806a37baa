// Stand-in for Forge's list of loaded mods; the host sets it from the installed mods (id -> name).
package net.minecraftforge.fml;

import java.util.Map;
import java.util.Optional;

public class ModList {
    private static ModList instance;
    private final Map<String, String> mods;

    public ModList(Map<String, String> mods) {
        this.mods = mods;
        instance = this;
    }

    public static ModList get() {
        return instance;
    }

    public boolean isLoaded(String modId) {
        return mods.containsKey(modId);
    }

    public Optional<ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(mods.get(modId)).map(name -> new ModContainer(() -> name));
    }
}
