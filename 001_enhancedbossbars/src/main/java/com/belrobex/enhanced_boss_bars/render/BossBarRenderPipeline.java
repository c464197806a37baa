/*
 * Draws all custom boss bars for one frame in two passes. The first pass matches each client bar
 * to an entry and skips generic entries unless every bar is overridden. It then asks
 * SecondPhaseManager for the phase and resolves textures. The second pass lays out and draws the
 * prepared bars inside one scaled pose, and afterwards phase state is cleaned up against the live
 * UUID set.
 */
package com.belrobex.enhanced_boss_bars.render;

import com.belrobex.enhanced_boss_bars.config.ConfigManager;
import com.belrobex.enhanced_boss_bars.config.util.GeneralConfig;
import com.belrobex.enhanced_boss_bars.render.context.BossBarStackLayout;
import com.belrobex.enhanced_boss_bars.render.interfaces.BossBar;
import com.belrobex.enhanced_boss_bars.render.interfaces.BossBarGraphics;
import com.belrobex.enhanced_boss_bars.render.interfaces.BossBars;
import com.belrobex.enhanced_boss_bars.render.renderer.BossBarRender;
import com.belrobex.enhanced_boss_bars.render.util.BossBarLayout;
import com.belrobex.enhanced_boss_bars.render.util.BossBarMatcher;
import com.belrobex.enhanced_boss_bars.render.util.BossBarTextures;
import com.belrobex.enhanced_boss_bars.render.util.PreparedBossBar;
import com.belrobex.enhanced_boss_bars.render.util.SecondPhaseManager;
import com.belrobex.enhanced_boss_bars.util.BossBarData;
import com.belrobex.enhanced_boss_bars.util.BossBarEntry;

import java.util.ArrayList;
import java.util.List;

public class BossBarRenderPipeline {

    private final BossBarRender render = new BossBarRender();

    public void run(BossBarGraphics graphics, BossBars client_boss_bars) {
        GeneralConfig config = ConfigManager.generalConfig();

        BossBarStackLayout stack_layout = new BossBarStackLayout(
                config,
                graphics.screenWidth(),
                graphics.screenHeight(),
                graphics.effectiveScale(config.scale)
        );
        List<PreparedBossBar> prepared_boss_bars = new ArrayList<>();

        // The max_boss_bars limit applies before generic bars are skipped, so a frame can show
        // fewer bars than the limit even when more non-generic bars exist.
        for (BossBar client_boss_bar : client_boss_bars.getBossBars(config.max_boss_bars)) {
            BossBarEntry entry = BossBarMatcher.getBossBarEntry(client_boss_bar.key(), client_boss_bar.color());

            if (!config.override_all_boss_bars && entry.generic()) {
                continue;
            }

            BossBarData boss_bar = entry.data();
            Boolean second_phase = SecondPhaseManager.isSecondPhase(
                    client_boss_bar.uuid(),
                    boss_bar,
                    client_boss_bar.percent()
            );

            BossBarTextures textures = BossBarTextures.resolve(boss_bar, second_phase);
            prepared_boss_bars.add(new PreparedBossBar(client_boss_bar, entry, textures));
        }

        // All bars are prepared before the stack layout sees them, so it has the full list before
        // the scale pivot is read from its anchor X and current Y.
        stack_layout.prepare(prepared_boss_bars);
        graphics.pushScale(
                graphics.effectiveScale(config.scale),
                stack_layout.getAnchorX(),
                stack_layout.getCurrentBarY()
        );

        for (PreparedBossBar prepared_boss_bar : prepared_boss_bars) {
            BossBar client_boss_bar = prepared_boss_bar.client_boss_bar();
            BossBarEntry boss_bar_entry = prepared_boss_bar.entry();
            BossBarData boss_bar = boss_bar_entry.data();
            BossBarTextures textures = prepared_boss_bar.textures();

            // Each bar is laid out from the stack's current position using its name width, drawn,
            // and then advanceToNextBar moves that position past it.
            int name_width = graphics.textWidth(client_boss_bar.name());
            BossBarLayout layout = BossBarLayout.calculateCoords(
                    stack_layout,
                    boss_bar,
                    textures,
                    name_width,
                    boss_bar_entry.generic()
            );

            render.draw(graphics, boss_bar_entry, layout, textures, client_boss_bar.percent(), client_boss_bar.name());
            stack_layout.advanceToNextBar(prepared_boss_bar);
        }

        // popScale pairs with the single pushScale above. Cleanup receives every live UUID, not
        // only the bars drawn, including bars cut by the limit or skipped as generic.
        graphics.popScale();
        SecondPhaseManager.cleanup(client_boss_bars.uuids());
    }
}
