/*
 * Tests boss bar placement and drawing against a graphics object that records calls instead of
 * drawing them. Recorder logs every texture and text draw as a string. layout() places a known bar
 * and then a generic one through the stack layout, and run() feeds live boss events through the
 * whole render pipeline. Each test starts from three definitions: the red generic bar, the wither,
 * and "over", whose health is drawn after its overlay.
 */
package com.belrobex.enhanced_boss_bars;

import static com.belrobex.enhanced_boss_bars.util.BossBarKey.Type.translation;
import static org.junit.jupiter.api.Assertions.*;

import com.belrobex.enhanced_boss_bars.config.ConfigManager;
import com.belrobex.enhanced_boss_bars.config.util.GeneralConfig;
import com.belrobex.enhanced_boss_bars.config.util.GeneralConfig.HorizontalAlignment;
import com.belrobex.enhanced_boss_bars.config.util.GeneralConfig.VerticalDirection;
import com.belrobex.enhanced_boss_bars.implementation.NeoForgeBossBars;
import com.belrobex.enhanced_boss_bars.render.BossBarRenderPipeline;
import com.belrobex.enhanced_boss_bars.render.context.BossBarStackLayout;
import com.belrobex.enhanced_boss_bars.render.interfaces.BossBarGraphics;
import com.belrobex.enhanced_boss_bars.render.renderer.BossBarRender;
import com.belrobex.enhanced_boss_bars.render.util.BossBarLayout;
import com.belrobex.enhanced_boss_bars.render.util.BossBarTextures;
import com.belrobex.enhanced_boss_bars.render.util.PreparedBossBar;
import com.belrobex.enhanced_boss_bars.util.BossBarEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BossBarRenderTest extends TestBase {
    /** Records draw calls on a 400x300 screen at effective scale 1. */
    static class Recorder implements BossBarGraphics {
        /**
         * Each entry is "texture x,y width" or "text x,y colourhex"; the tests compare these
         * strings directly, so changing the format changes every expected list.
         */
        final List<String> calls = new ArrayList<>();

        public int screenWidth() { return 400; }
        public int screenHeight() { return 300; }
        /**
         * A fixed 6 pixels per character keeps text positions predictable; "Boss", for example, is
         * 24 wide.
         */
        public int textWidth(String text) { return 6 * text.length(); }
        public void drawTexture(ResourceLocation t, int x, int y, int u, int v, int w, int h, int tw, int th) { calls.add(t + " " + x + "," + y + " " + w); }
        public void drawText(String text, int x, int y, int color, boolean shadow) { calls.add(text + " " + x + "," + y + " " + Integer.toHexString(color)); }
        /**
         * Scaling is ignored, so the recorded positions are the unscaled layout coordinates.
         */
        public void pushScale(float s, float x, float y) {}
        public void popScale() {}
        public float effectiveScale(int scale) { return 1; }

        long count(String prefix) { return calls.stream().filter(c -> c.startsWith(prefix)).count(); }
    }

    /**
     * Lives as long as one test instance, so bars added by an earlier run() call are still live in
     * later calls within the same test.
     */
    final Map<UUID, LerpingBossEvent> events = new LinkedHashMap<>();

    @BeforeEach
    void loadBars() {
        load(bar("red", "color", "minecraft", ""), bar("entity.minecraft.wither", "translation", "minecraft", ""),
                bar("over", "translation", "minecraft", ",'health_bar_before_overlay':false"));
    }

    static PreparedBossBar prepared(String key) {
        // A key with no translation definition, such as "unknown", comes back as the generic red
        // bar.
        BossBarEntry entry = match(key, translation);
        return new PreparedBossBar(null, entry, BossBarTextures.resolve(entry.data(), false));
    }

    /** Lays out a known bar, then a generic one; each gives overlay x,y and name y. */
    static List<String> layout(GeneralConfig config, double scale) {
        BossBarStackLayout stack = new BossBarStackLayout(config, 400, 300, scale);
        List<PreparedBossBar> bars = List.of(prepared("entity.minecraft.wither"), prepared("unknown"));
        // The stack is prepared with the whole list before any bar is placed, and it is advanced
        // after each bar; the expected strings depend on this order.
        stack.prepare(bars);
        List<String> out = new ArrayList<>();
        for (PreparedBossBar bar : bars) {
            BossBarLayout l = BossBarLayout.calculateCoords(stack, bar.entry().data(), bar.textures(), 10, bar.entry().generic());
            out.add(l.overlay_x() + "," + l.overlay_y() + "," + l.name_y());
            stack.advanceToNextBar(bar);
        }
        return out;
    }

    @Test
    void stackGrowsDownOrUpAndStaysOnScreen() {
        // 20 + 1 + (5 + 20) = 46 high.
        GeneralConfig config = new GeneralConfig();
        config.position_y = 100;
        // Overlay x 100 is (400 - 200) / 2, which centres the 200-wide overlay. Growing down from
        // position_y 100, the second overlay ends at 280 + 20 = 300, the bottom edge of the
        // screen; each name sits 4 above its overlay.
        assertEquals(List.of("100,254,250", "100,280,276"), layout(config, 1));
        config.position_y = 0;
        config.vertical_direction = VerticalDirection.Up;
        // Growing up from position_y 0, the generic bar goes above the known one, and its name
        // lands at y 1, next to the top edge.
        assertEquals(List.of("100,26,22", "100,5,1"), layout(config, 1));
    }

    @Test
    void alignedStackIsClampedToScreenEdges() {
        // At scale 1.5 the 200 wide overlay takes 300 of the 400 pixels; scaling is around the anchor.
        GeneralConfig config = new GeneralConfig();
        // Each row gives the alignment, position_x and expected scaled left edge. Each case would
        // push part of the 300-wide scaled overlay off screen, so the edge is clamped: to 400 -
        // 300 = 100 on the right side, and to 0 on the left.
        for (Object[] c : new Object[][] {{HorizontalAlignment.Left, 100, 100}, {HorizontalAlignment.Center, 0, 0}, {HorizontalAlignment.Right, 0, 0}}) {
            config.horizontal_alignment = (HorizontalAlignment) c[0];
            config.position_x = (int) c[1];
            BossBarStackLayout stack = new BossBarStackLayout(config, 400, 300, 1.5);
            PreparedBossBar bar = prepared("entity.minecraft.wither");
            stack.prepare(List.of(bar));
            BossBarLayout l = BossBarLayout.calculateCoords(stack, bar.entry().data(), bar.textures(), 10, false);
            // Maps overlay_x from layout space to screen space by scaling its distance from the
            // anchor by 1.5.
            int left = (int) (stack.getAnchorX() + (l.overlay_x() - stack.getAnchorX()) * 1.5);
            assertEquals(c[2], left, c[0].toString());
            // The health bar sits 9 in from the overlay, because (200 - 182) / 2 = 9.
            assertEquals(l.overlay_x() + 9, l.health_x(), c[0].toString());
        }

        // Wider than the screen at scale 2.5: the stack keeps to the left edge rather than failing.
        BossBarStackLayout wide = new BossBarStackLayout(config, 400, 300, 2.5);
        wide.prepare(List.of(prepared("entity.minecraft.wither")));
        // 500 is the overlay's scaled width, 200 x 2.5.
        assertEquals(500, wide.getAnchorX());
    }

    @Test
    void healthIsDrawnBeforeOrAfterOverlayAsDefined() {
        Recorder g = new Recorder();
        // Health at 10,20, overlay at 30,40 and name at 50,60.
        BossBarLayout l = new BossBarLayout(0, 0, 10, 20, 30, 40, 50, 60);
        for (String key : List.of("entity.minecraft.wither", "over")) {
            BossBarEntry entry = match(key, translation);
            new BossBarRender().draw(g, entry, l, BossBarTextures.resolve(entry.data(), false), 0.5f, "Boss");
        }
        // At 0.5 health the fill is drawn 91 wide, half of 182. The wither draws background, fill,
        // then overlay; "over" draws its overlay first and its health after it.
        assertEquals(List.of("t:bg 10,20 182", "t:fill 10,20 91", "t:over 30,40 200", "t:over 30,40 200", "t:bg 10,20 182", "t:fill 10,20 91"), g.calls);
    }

    @Test
    void genericBarNameIsOutlinedInDarkThenColoured() {
        Recorder g = new Recorder();
        BossBarEntry entry = match("unknown", translation);
        new BossBarRender().draw(g, entry, new BossBarLayout(0, 0, 10, 20, 30, 40, 50, 60), BossBarTextures.resolve(entry.data(), false), 1, "Boss");
        // Skips the three texture draws (background, fill and overlay), leaving only the text
        // draws.
        List<String> texts = g.calls.subList(3, g.calls.size());
        assertEquals(9, texts.size());
        // The eight outline copies sit one pixel off the name in every direction, filling the 3x3
        // block around 50,60 except its centre, all in 161616; the name is drawn last, so it ends
        // up on top.
        assertEquals(Set.of("49,59", "49,60", "49,61", "50,59", "50,61", "51,59", "51,60", "51,61"),
                texts.subList(0, 8).stream().filter(t -> t.endsWith(" 161616")).map(t -> t.split(" ")[1]).collect(Collectors.toSet()));
        assertEquals("Boss 50,60 ad2831", texts.get(8));
    }

    /**
     * Adds one red event at half health for each name, then renders every event held so far.
     */
    Recorder run(Component... names) {
        for (Component name : names) {
            UUID id = UUID.randomUUID();
            events.put(id, new LerpingBossEvent(id, name, 0.5f, BossEvent.BossBarColor.RED));
        }
        Recorder g = new Recorder();
        new BossBarRenderPipeline().run(g, new NeoForgeBossBars(events));
        return g;
    }

    @Test
    void pipelineDrawsAtMostMaxBars() {
        ConfigManager.generalConfig().max_boss_bars = 2;
        Component wither = Component.translatable("entity.minecraft.wither");
        // Three wither bars with max_boss_bars at 2: only two overlays are drawn.
        assertEquals(2, run(wither, wither, wither).count("t:over"));
    }

    @Test
    void pipelineSkipsGenericBarsUnlessOverridingAll() {
        Recorder plain = run(Component.translatable("entity.minecraft.wither"), Component.literal("Stranger"));
        // Without override_all_boss_bars, the literal "Stranger" bar matches no definition and
        // nothing of it is drawn, not even its name.
        assertEquals(1, plain.count("t:over"));
        assertEquals(0, plain.count("Stranger"));

        ConfigManager.generalConfig().override_all_boss_bars = true;
        // No new names: this run redraws the two events from the call above, now both as custom
        // bars; the 9 "Stranger" draws are the outlined name.
        Recorder all = run();
        assertEquals(2, all.count("t:over"));
        assertEquals(9, all.count("Stranger"));
    }
}
