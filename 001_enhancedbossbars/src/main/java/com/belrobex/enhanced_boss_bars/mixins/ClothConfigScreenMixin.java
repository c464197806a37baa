/*
 * Draws the boss bar preview on top of Cloth Config screens after their normal rendering, but only
 * on this mod's own config screen.
 */
package com.belrobex.enhanced_boss_bars.mixins;

import com.belrobex.enhanced_boss_bars.config.render.BossBarPreviewRenderer;
import com.belrobex.enhanced_boss_bars.implementation.NeoForgeBossBarGraphics;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClothConfigScreen.class)
public abstract class ClothConfigScreenMixin {

    @Unique
    private final NeoForgeBossBarGraphics graphics = new NeoForgeBossBarGraphics();

    @Inject(method = "render", at = @At("TAIL"))
    private void renderPreview(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Only draw the preview on this mod's own config screen
        if (((Object) this) != com.belrobex.enhanced_boss_bars.config.ClothConfigScreen.getCurrentScreen()) {
            return;
        }

        // The first flush sends the screen's queued draws, and the z offset of 1000 lifts the
        // preview above them. The closing flush draws the preview before anything rendered later,
        // and the push and pop keep the translation out of later drawing.
        graphics.begin(guiGraphics);
        guiGraphics.flush();
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(0.0F, 0.0F, 1000.0F);
        BossBarPreviewRenderer.render(graphics);
        guiGraphics.pose().popPose();
        guiGraphics.flush();
    }
}
