/*
 * Draws the boss bar preview on top of the Cloth Config screen after its method_25394 has run.
 */
package com.belrobex.enhanced_boss_bars.mixin;

import com.belrobex.enhanced_boss_bars.config.render.BossBarPreviewRenderer;
import com.belrobex.enhanced_boss_bars.implementation.FabricBossBarGraphics;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClothConfigScreen.class)
public abstract class ClothConfigScreenMixin {
	@Unique private final FabricBossBarGraphics graphics =
			new FabricBossBarGraphics();

	@Inject(
			method = "method_25394",
			at = @At("TAIL")
	)
	private void renderPreview(
			class_332 context,
			int mouseX,
			int mouseY,
			float delta,
			CallbackInfo ci
	) {
		// Other ClothConfigScreen instances skip the preview, and only the one getCurrentScreen
		// returns gets it.
		if ((Object) this != com.belrobex.enhanced_boss_bars.config.ClothConfigScreen.getCurrentScreen()) {
			return;
		}

		context.method_51452();
		context.method_51448().method_22903();
		// The z offset of 1000 places the preview ahead of what the screen already drew.
		context.method_51448().method_22904(0, 0, 1000);

		graphics.begin(context);
		BossBarPreviewRenderer.render(graphics);

		// Pops the matrix pushed before drawing, so the stack is left as the screen had it.
		context.method_51452();
		context.method_51448().method_22909();
	}
}
