/*
 * Draws a preview of boss bars from the values currently held in ClothConfigScreen's entries, so
 * the user sees changes before saving. It copies those values into a temporary GeneralConfig and
 * lays out one or more copies of the wither bar with BossBarStackLayout. Each copy's health and
 * overlay textures are drawn inside a single scale push. It reads the screen's static entries, so
 * it must run only after ClothConfigScreen.create.
 */
package com.belrobex.enhanced_boss_bars.config.render;

import com.belrobex.enhanced_boss_bars.BossBarsManager;
import com.belrobex.enhanced_boss_bars.config.ClothConfigScreen;
import com.belrobex.enhanced_boss_bars.config.util.GeneralConfig;
import com.belrobex.enhanced_boss_bars.render.context.BossBarStackLayout;
import com.belrobex.enhanced_boss_bars.render.interfaces.BossBarGraphics;
import com.belrobex.enhanced_boss_bars.render.util.BossBarLayout;
import com.belrobex.enhanced_boss_bars.render.util.BossBarTextures;
import com.belrobex.enhanced_boss_bars.render.util.PreparedBossBar;
import com.belrobex.enhanced_boss_bars.util.BossBarData;
import com.belrobex.enhanced_boss_bars.util.BossBarEntry;
import com.belrobex.enhanced_boss_bars.util.BossBarKey;

import java.util.ArrayList;
import java.util.List;

public class BossBarPreviewRenderer {
    public static void render(BossBarGraphics graphics) {
        boolean bar_preview = ClothConfigScreen.bar_preview_entry.getValue();
        if (!bar_preview) {
            return;
        }
        // The preview always uses the wither's translation key, and nothing is drawn if no
        // definition is registered for it.
        BossBarEntry preview_bar_entry = BossBarsManager.getBossBar(new BossBarKey("entity.minecraft.wither", BossBarKey.Type.translation));
        if (preview_bar_entry == null) {
            return;
        }
        // With the max-preview toggle on, the renderer draws as many bars as the max slider shows
        // (1 to 10); otherwise it draws one.
        int amount = ClothConfigScreen.max_boss_bars_preview_entry.getValue() ? ClothConfigScreen.max_boss_bars_entry.getValue() : 1;
        // A fresh GeneralConfig keeps unsaved slider values out of the real config. Only the
        // layout fields are copied into it.
        GeneralConfig config = new GeneralConfig();
        config.scale = ClothConfigScreen.scale_entry.getValue();
        config.position_x = ClothConfigScreen.horizontal_position_entry.getValue();
        config.position_y = ClothConfigScreen.vertical_position_entry.getValue();
        // The casts are needed because EnumListEntry is used here as a raw type, so getValue
        // returns Object.
        config.horizontal_alignment = (GeneralConfig.HorizontalAlignment) ClothConfigScreen.horizontal_alignment_entry.getValue();
        config.vertical_direction = (GeneralConfig.VerticalDirection) ClothConfigScreen.vertical_direction_entry.getValue();
        List<PreparedBossBar> bars = new ArrayList<>();
        for (int i = 0; i < amount; i++) {
            // Every copy wraps the same entry, so all preview bars look identical.
            bars.add(new PreparedBossBar(null, preview_bar_entry, BossBarTextures.resolve(preview_bar_entry.data(), false)));
        }
        BossBarStackLayout stack_layout = new BossBarStackLayout(
                config,
                graphics.screenWidth(),
                graphics.screenHeight(),
                graphics.effectiveScale(config.scale)
        );
        // prepare must run before getAnchorX and getCurrentBarY are read, because pushScale uses
        // those values as the origin of the scale.
        stack_layout.prepare(bars);
        graphics.pushScale(
                graphics.effectiveScale(config.scale),
                stack_layout.getAnchorX(),
                stack_layout.getCurrentBarY()
        );
        for (PreparedBossBar prepared : bars) {
            BossBarData data = prepared.entry().data();
            BossBarLayout layout = BossBarLayout.calculateCoords(stack_layout, data, prepared.textures(), 0, prepared.entry().generic());
            // Texture coordinates start at 0, and the region size equals the texture size, so each
            // whole texture is drawn once at its natural size.
            graphics.drawTexture(
                    data.health_color_texture(),
                    layout.health_x(),
                    layout.health_y(),
                    0,
                    0,
                    data.health_bar_width(),
                    data.health_bar_height(),
                    data.health_bar_width(),
                    data.health_bar_height()
            );
            graphics.drawTexture(
                    data.overlay_texture(),
                    layout.overlay_x(),
                    layout.overlay_y(),
                    0,
                    0,
                    data.overlay_width(),
                    data.overlay_height(),
                    data.overlay_width(),
                    data.overlay_height()
            );
            // Moves the stack position before the next copy is drawn; without this step every copy
            // would be drawn at the same spot.
            stack_layout.advanceToNextBar(prepared);
        }
        // Pops the scale pushed before the loop, so that later drawing is unaffected.
        graphics.popScale();
    }
}
