/*
 * Hooks the vanilla boss health overlay's render method. At its start it wraps the overlay's event
 * map and runs the shared pipeline over it through one reused graphics wrapper. Inside the vanilla
 * body it filters the map's values so vanilla draws only bars whose matched entry is generic. Both
 * hooks leave vanilla behaviour untouched when the checked client field is null or the feature is
 * disabled.
 */
package com.belrobex.enhanced_boss_bars.mixins;

import com.mojang.blaze3d.systems.RenderSystem;
import com.belrobex.enhanced_boss_bars.config.ConfigManager;
import com.belrobex.enhanced_boss_bars.implementation.ForgeBossBarGraphics;
import com.belrobex.enhanced_boss_bars.implementation.ForgeBossBars;
import com.belrobex.enhanced_boss_bars.render.BossBarRenderPipeline;
import com.belrobex.enhanced_boss_bars.render.interfaces.BossBars;
import com.belrobex.enhanced_boss_bars.render.util.BossBarMatcher;
import com.belrobex.enhanced_boss_bars.util.BossBarEntry;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.client.gui.components.LerpingBossEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BossHealthOverlay.class)
public abstract class BossHealthOverlayRenderMixin {
    /**
     * Static, so one pipeline and one graphics wrapper serve every overlay instance and every
     * frame.
     */
    @Unique
    private static final BossBarRenderPipeline enhancedBossBars$PIPELINE = new BossBarRenderPipeline();
    @Unique
    private static final ForgeBossBarGraphics  enhancedBossBars$GRAPHICS  = new ForgeBossBarGraphics();

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void enhancedBossBars$render(GuiGraphics guiGraphics, CallbackInfo ci) {
        Minecraft mc = Minecraft.m_91087_();

        // Returning without cancelling lets vanilla draw every bar, since the redirect below
        // applies the same check and passes all values through.
        if (mc.f_91074_ == null || !ConfigManager.generalConfig().enhanced_boss_bars_enabled)
            return;

        // Cancelling at HEAD skips the vanilla body only when all bars are overridden; otherwise
        // vanilla still draws the bars left to it (see enhancedBossBars$vanillaBars).
        if (ConfigManager.generalConfig().override_all_boss_bars) ci.cancel();

        // Reads the overlay's event map through the sibling mixin and wraps it for the pipeline.
        BossBars bars = new ForgeBossBars(((BossHealthOverlayMixin)(Object)this).enhancedBossBars$getEvents());

        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        try {
            // begin must get this frame's GuiGraphics before run, because the wrapper object is
            // shared across frames.
            enhancedBossBars$GRAPHICS.begin(guiGraphics);
            enhancedBossBars$PIPELINE.run(enhancedBossBars$GRAPHICS, bars);
        } finally {
            // Runs even if begin or run throws.
            RenderSystem.m_69461_();
        }
    }

    // Narrows the vanilla loop to the bars matched only to their colour's generic bar, which the
    // pipeline skips, as ForgeClientEvents leaves them to vanilla.
    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Ljava/util/Map;values()Ljava/util/Collection;"))
    private Collection<LerpingBossEvent> enhancedBossBars$vanillaBars(Map<UUID, LerpingBossEvent> events) {
        if (Minecraft.m_91087_().f_91074_ == null || !ConfigManager.generalConfig().enhanced_boss_bars_enabled) return events.values();

        return events.values().stream().filter(bar -> {
            BossBarEntry entry = BossBarMatcher.getBossBarEntry(ForgeBossBars.getKey(bar), bar.m_18862_().m_18886_());
            // Bars with no matching entry are dropped, as are non-generic ones, so vanilla draws
            // neither; with three bars where only one matches a generic entry, vanilla draws just
            // that one.
            return entry != null && entry.generic();
        }).toList();
    }
}
