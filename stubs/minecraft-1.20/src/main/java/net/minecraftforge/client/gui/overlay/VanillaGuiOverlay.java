// Stand-in for Forge's vanilla HUD overlays.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    /**
     * Only one of Forge's vanilla overlays exists here.
     */
    BOSS_EVENT_PROGRESS;

    private final NamedGuiOverlay type = new NamedGuiOverlay(ResourceLocation.parse("minecraft:" + name().toLowerCase()));

    public NamedGuiOverlay type() {
        return type;
    }
}
