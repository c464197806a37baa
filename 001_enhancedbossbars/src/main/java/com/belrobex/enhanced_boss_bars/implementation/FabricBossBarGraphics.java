/*
 * Adapts the BossBarGraphics calls to the class_332 context last passed to begin, taking screen
 * sizes from the client's method_22683 result and text widths from textRenderer. Begin must run
 * before any draw or scaling call, since all of them go through that context.
 */
package com.belrobex.enhanced_boss_bars.implementation;

import com.mojang.blaze3d.systems.RenderSystem;
import com.belrobex.enhanced_boss_bars.render.interfaces.BossBarGraphics;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.resources.ResourceLocation;

public class FabricBossBarGraphics implements BossBarGraphics {

	private final class_310 client = class_310.method_1551();
	private final class_327 textRenderer = client.field_1772;

	/**
	 * Null until begin runs, and drawTexture, drawText, pushScale and popScale all dereference it.
	 */
	private class_332 context;

	@Override
	public int screenWidth() {
		return client.method_22683().method_4486();
	}

	@Override
	public int screenHeight() {
		return client.method_22683().method_4502();
	}

	@Override
	public int textWidth(String text) {
		return textRenderer.method_1727(text);
	}

	@Override
	public void drawTexture(
			ResourceLocation texture,
			int x,
			int y,
			int u,
			int v,
			int width,
			int height,
			int textureWidth,
			int textureHeight
	) {
		if (texture == null) return;

		// Blending is switched on only around this draw and off after it, so later draws do not
		// inherit it.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		context.method_25290(
				texture,
				x,
				y,
				u,
				v,
				width,
				height,
				textureWidth,
				textureHeight
		);

		RenderSystem.disableBlend();
	}

	@Override
	public void drawText(String text, int x, int y, int color, boolean shadow) {
		context.method_51433(textRenderer, text, x, y, color, shadow);
	}

	public void begin(class_332 context) {
		this.context = context;
	}

	// ---------- scaling ----------

	@Override
	public void pushScale(float scale, float centerX, float centerY) {
		class_4587 matrices = context.method_51448();

		// Translating to the centre, scaling and translating back keeps (centerX, centerY) fixed,
		// and each call needs a matching popScale.
		matrices.method_22903();
		matrices.method_22904(centerX, centerY, 0);
		matrices.method_22905(scale, scale, 1.0f);
		matrices.method_22904(-centerX, -centerY, 0);
	}

	@Override
	public void popScale() {
		context.method_51448().method_22909();
	}

	@Override
	public float effectiveScale(int scale) {
		// For example, a scale of 4 over a method_4495 value of 2 returns 2.0.
		return (float) scale / (float) client.method_22683().method_4495();
	}
}
