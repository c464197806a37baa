// Stand-in for Forge 1.16.5's mod config kinds.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}
