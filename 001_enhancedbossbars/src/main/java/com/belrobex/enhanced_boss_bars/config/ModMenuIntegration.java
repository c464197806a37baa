/*
 * Hands Mod Menu a config screen factory that builds its screens through ClothConfigScreen.create.
 */
package com.belrobex.enhanced_boss_bars.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return ClothConfigScreen::create;
	}
}
