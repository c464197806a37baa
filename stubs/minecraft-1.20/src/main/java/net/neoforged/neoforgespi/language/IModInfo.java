// Stand-in for NeoForge's mod metadata.
package net.neoforged.neoforgespi.language;

public interface IModInfo {
    String getDisplayName();
}
