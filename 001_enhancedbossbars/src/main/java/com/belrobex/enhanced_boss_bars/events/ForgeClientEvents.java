/*
 * Replaces the client's boss bar drawing with the mod's own pipeline, using two Forge event
 * handlers that share one static pipeline and one graphics adapter. The first handler cancels the
 * per-bar vanilla draw for each bar the mod will draw itself. The second handler runs when the
 * boss overlay layer is about to render. It wraps the live boss bar map from the overlay mixin,
 * binds the frame's GuiGraphics, and runs the pipeline over those bars. Both handlers do nothing
 * while the mod is disabled or the checked client field is null, so vanilla drawing then stays as
 * it is.
 */
package com.belrobex.enhanced_boss_bars.events;

import com.mojang.blaze3d.systems.RenderSystem;
import com.belrobex.enhanced_boss_bars.config.ConfigManager;
import com.belrobex.enhanced_boss_bars.implementation.ForgeBossBarGraphics;
import com.belrobex.enhanced_boss_bars.implementation.ForgeBossBars;
import com.belrobex.enhanced_boss_bars.mixins.BossHealthOverlayMixin;
import com.belrobex.enhanced_boss_bars.render.BossBarRenderPipeline;
import com.belrobex.enhanced_boss_bars.render.interfaces.BossBars;
import com.belrobex.enhanced_boss_bars.render.util.BossBarMatcher;
import com.belrobex.enhanced_boss_bars.util.BossBarEntry;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.spongepowered.asm.mixin.Unique;

public final class ForgeClientEvents {
    @Unique
    private static final BossBarRenderPipeline pipeline = new BossBarRenderPipeline();
    @Unique
    private static final ForgeBossBarGraphics graphics = new ForgeBossBarGraphics();

    // deshabilitar las barras de bosses de minecraft
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onBossBarRender(CustomizeGuiOverlayEvent.BossEventProgress event) {
        // Both early returns leave the event uncancelled, so vanilla draws the bar.
        if (Minecraft.m_91087_().f_91074_ == null || !ConfigManager.generalConfig().enhanced_boss_bars_enabled) return;

        // A bar matched only to its colour's generic bar keeps the vanilla look, since the pipeline
        // skips it, unless all bars are overridden.
        BossBarEntry entry = BossBarMatcher.getBossBarEntry(ForgeBossBars.getKey(event.getBossEvent()), event.getBossEvent().m_18862_().m_18886_());
        if (!ConfigManager.generalConfig().override_all_boss_bars && entry != null && entry.generic()) return;

        // Bars with no matching entry (null) are cancelled here too, so unmatched bars are left to
        // the pipeline.
        event.setCanceled(true);
    }

    // remplazar las barras de bosses de minecraft con las de mod
    @SubscribeEvent
    public static void onBossOverlayLayerRender(RenderGuiOverlayEvent.Pre event) {
        // Every other overlay layer passes through untouched; only the boss bar layer gets the
        // mod's drawing.
        if (!event.getOverlay().equals(VanillaGuiOverlay.BOSS_EVENT_PROGRESS.type())) return;

        Minecraft client = Minecraft.m_91087_();

        if (client.f_91074_ == null || !ConfigManager.generalConfig().enhanced_boss_bars_enabled) return;

        // The wrapper reads the overlay's live map, so each frame sees the bars as they are now.
        BossBars bars = new ForgeBossBars(
                ((BossHealthOverlayMixin) client.f_91065_.m_93090_()).enhancedBossBars$getEvents()
        );

        // Blending is turned on so translucent texture pixels mix with the scene, and it is turned
        // off afterwards so later overlays don't inherit it.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // begin must come before run, because every draw call in the adapter throws until a
        // GuiGraphics is bound.
        graphics.begin(event.getGuiGraphics());
        pipeline.run(graphics, bars);

        RenderSystem.disableBlend();
    }
}
