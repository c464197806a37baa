// Stand-in for NeoForge's names of the vanilla HUD layers.
package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.ResourceLocation;

public class VanillaGuiLayers {
    public static final ResourceLocation BOSS_OVERLAY = ResourceLocation.parse("minecraft:boss_overlay");
}
