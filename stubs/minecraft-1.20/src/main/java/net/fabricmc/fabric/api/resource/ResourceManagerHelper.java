// Stand-in for Fabric API's resource reload registration: keeps the client reload listeners,
// which the host runs at each resource reload.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

public class ResourceManagerHelper {
    private static final ResourceManagerHelper client = new ResourceManagerHelper();
    public final List<ResourceManagerReloadListener> listeners = new ArrayList<>();

    public static ResourceManagerHelper get(PackType type) {
        return client;
    }

    public void registerReloadListener(ResourceManagerReloadListener listener) {
        listeners.add(listener);
    }
}
