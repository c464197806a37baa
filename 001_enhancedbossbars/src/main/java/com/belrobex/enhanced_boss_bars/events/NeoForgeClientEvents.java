/*
 * Decides per frame which boss bars vanilla draws and which this mod draws. The high-priority
 * per-bar handler cancels vanilla drawing of every bar the mod will draw itself. The boss overlay
 * layer handler then passes the overlay's live boss map through the shared render pipeline. Both
 * handlers do nothing while there is no player or the mod is disabled in the general config.
 */
package com.belrobex.enhanced_boss_bars.events;

import com.mojang.blaze3d.systems.RenderSystem;
import com.belrobex.enhanced_boss_bars.config.ConfigManager;
import com.belrobex.enhanced_boss_bars.implementation.NeoForgeBossBarGraphics;
import com.belrobex.enhanced_boss_bars.implementation.NeoForgeBossBars;
import com.belrobex.enhanced_boss_bars.mixins.BossHealthOverlayMixin;
import com.belrobex.enhanced_boss_bars.render.BossBarRenderPipeline;
import com.belrobex.enhanced_boss_bars.render.interfaces.BossBars;
import com.belrobex.enhanced_boss_bars.render.util.BossBarMatcher;
import com.belrobex.enhanced_boss_bars.util.BossBarEntry;
import com.belrobex.enhanced_boss_bars.util.BossBarKey;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

import org.spongepowered.asm.mixin.Unique;

public final class NeoForgeClientEvents {

    /**
     * One pipeline and one graphics adapter are shared across frames; the adapter is re-bound to
     * each frame's GuiGraphics through begin before the pipeline runs.
     */
    @Unique
    private static final BossBarRenderPipeline pipeline = new BossBarRenderPipeline();

    @Unique
    private static final NeoForgeBossBarGraphics graphics = new NeoForgeBossBarGraphics();

    /**
     * With override_all_boss_bars, every vanilla bar is cancelled. Otherwise vanilla keeps only
     * bars whose matched entry is generic, and a null or non-generic entry is cancelled so only
     * the custom renderer draws it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onBossBarRender(CustomizeGuiOverlayEvent.BossEventProgress event) {
        if (Minecraft.getInstance().player == null || !ConfigManager.generalConfig().enhanced_boss_bars_enabled) {
            return;
        }

        if (ConfigManager.generalConfig().override_all_boss_bars) {
            event.setCanceled(true);
            return;
        }

        Component name = event.getBossEvent().getName();
        BossBarEntry boss_bar_entry;

        // Translatable names match on their translation key and others on their rendered text, the
        // same keying NeoForgeBossBars uses, so both handlers resolve the same entry.
        if (name.getContents() instanceof TranslatableContents translation) {
            boss_bar_entry = BossBarMatcher.getBossBarEntry(new BossBarKey(translation.getKey(), BossBarKey.Type.translation), event.getBossEvent().getColor().getName());
        } else {
            boss_bar_entry = BossBarMatcher.getBossBarEntry(new BossBarKey(name.getString(), BossBarKey.Type.contains), event.getBossEvent().getColor().getName());
        }

        if (boss_bar_entry == null || !boss_bar_entry.generic()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onBossOverlayLayerRender(RenderGuiLayerEvent.Pre event) {
        if (!event.getName().equals(VanillaGuiLayers.BOSS_OVERLAY)) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();

        if (minecraft.player == null || !ConfigManager.generalConfig().enhanced_boss_bars_enabled) {
            return;
        }

        BossBars bars = new NeoForgeBossBars(((BossHealthOverlayMixin)minecraft.gui.getBossOverlay()).enhancedBossBars$getEvents());

        // Blending is switched on only around the pipeline run so translucent texture pixels mix
        // with the scene, then switched off again.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        graphics.begin(event.getGuiGraphics());
        pipeline.run(graphics, bars);
        RenderSystem.disableBlend();
    }
}
