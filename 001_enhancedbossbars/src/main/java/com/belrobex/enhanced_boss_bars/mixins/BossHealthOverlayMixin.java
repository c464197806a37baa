/*
 * Accessor mixin exposing the boss overlay's events field, a map from UUID to LerpingBossEvent, so
 * the renderer can read the live bars directly.
 */
package com.belrobex.enhanced_boss_bars.mixins;

import java.util.Map;
import java.util.UUID;

import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.client.gui.components.LerpingBossEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BossHealthOverlay.class)
public interface BossHealthOverlayMixin {

    @Accessor("events")
    Map<UUID, LerpingBossEvent> enhancedBossBars$getEvents();
}
