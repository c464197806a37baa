// Stand-in for Minecraft's resource manager: lists the files under a folder of every pack's assets.
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter);
}
