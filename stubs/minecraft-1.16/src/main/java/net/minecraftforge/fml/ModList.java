// Stand-in for Forge 1.16.5's list of loaded mods.
package net.minecraftforge.fml;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ModList {
    private static ModList current = new ModList(new HashSet<String>());
    private final Set<String> ids;

    private ModList(Set<String> ids) {
        this.ids = ids;
    }

    /** Host hook: the mods the game loaded. */
    public static void set(Collection<String> modIds) {
        current = new ModList(new HashSet<>(modIds));
    }

    public static ModList get() {
        return current;
    }

    public boolean isLoaded(String modId) {
        return ids.contains(modId);
    }
}
