// Stand-in for Forge 1.16.5's game folders: the config folder.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    CONFIGDIR;

    private Path path = Paths.get("config");

    public Path get() {
        return path;
    }

    /** Host hook. */
    public void set(Path path) {
        this.path = path;
    }
}
