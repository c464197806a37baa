package com.belrobex.enhanced_boss_bars.mixins;

import com.mojang.blaze3d.systems.RenderSystem;
import com.belrobex.enhanced_boss_bars.config.ConfigManager;
import com.belrobex.enhanced_boss_bars.implementation.ForgeBossBarGraphics;
import com.belrobex.enhanced_boss_bars.implementation.ForgeBossBars;
import com.belrobex.enhanced_boss_bars.render.BossBarRenderPipeline;
import com.belrobex.enhanced_boss_bars.render.interfaces.BossBars;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.BossHealthOverlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BossHealthOverlay.class)
public abstract class BossHealthOverlayRenderMixin {
    @Unique
    private static final BossBarRenderPipeline enhancedBossBars$PIPELINE = new BossBarRenderPipeline();
    @Unique
    private static final ForgeBossBarGraphics  enhancedBossBars$GRAPHICS  = new ForgeBossBarGraphics();

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void enhancedBossBars$render(GuiGraphics guiGraphics, CallbackInfo ci) {
        Minecraft mc = Minecraft.m_91087_();

        // When there is no player or the feature is disabled, returning without cancel leaves
        // vanilla rendering untouched.
        if (mc.f_91074_ == null || !ConfigManager.generalConfig().enhanced_boss_bars_enabled)
            return;

        // Cancelling at HEAD skips the vanilla body, so only the pipeline draws boss bars this
        // frame.
        ci.cancel();

        // The Object cast is needed because this compiles as the mixin class but runs as
        // BossHealthOverlay.
        BossBars bars = new ForgeBossBars(((BossHealthOverlayMixin)(Object)this).enhancedBossBars$getEvents());

        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        try {
            enhancedBossBars$GRAPHICS.begin(guiGraphics);
            enhancedBossBars$PIPELINE.run(enhancedBossBars$GRAPHICS, bars);
        } finally {
            RenderSystem.m_69461_();
        }
    }
}
