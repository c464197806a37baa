/*
 * Holds the layout and textures for each custom boss bar: a static block first fills a table of
 * fill textures by color name, then builds one BossBars entry per boss name. Each entry stores the
 * sizes and vertical offsets of the fill bar and of the overlay picture drawn over it, plus an
 * optional second pair of textures for a later phase. The constructor derives two more values,
 * whether a second phase exists and the vertical step to the next bar. CustomBarRenderer looks an
 * entry up by name and reads it back through the getters.
 */
package com.belrobex.enhanced_boss_bars;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 *
 class = Management for boss's bar health
 data = BAR_COLOR / SECOND_BAR_COLOR are the textures used to fill the health bar.
 data = BAR_OVERLAY / SECOND_BAR_OVERLAY are the boss textures drawn over the health bar.
 data = Widths, heights and positions are data to manipulate textures properly.

 */

public class BossBars {

    /**
     * Fill texture for the first phase; renderHealthBar draws it over the background, clipped to
     * progress times BarHealthWidth pixels.
     */
    private final ResourceLocation BAR_COLOR;
    private final ResourceLocation BAR_OVERLAY;
    /**
     * Null in entries built with a 0.0 threshold; the renderer uses these only once the phase
     * condition, which needs a nonzero threshold, has held for that boss event.
     */
    private final ResourceLocation SECOND_BAR_COLOR;
    private final ResourceLocation SECOND_BAR_OVERLAY;
    /**
     * Both the fill texture and the background are drawn scaled to exactly this width and height.
     */
    private final int BarHealthWidth;
    private final int BarHealthHeight;
    /**
     * Added to the horizontally centred x of the fill bar only; the overlay is always centred with
     * no offset.
     */
    private final int BarHealthOffsetX;
    /**
     * Added to the event's y minus 12, so the Wither value 16 draws the bar at event y + 4.
     */
    private final int BarHealthPosY;
    private final int BarOverlayWidth;
    private final int BarOverlayHeight;
    /**
     * Same rule as BarHealthPosY: drawn at event y + BarOverlayPosY - 12.
     */
    private final int BarOverlayPosY;
    /**
     * Progress fraction in 0..1; the second phase starts once progress drops strictly below it, so
     * Ignis at exactly 0.67 still shows its first phase.
     */
    private final double ThresholdFase;
    private final int Increment;
    private final boolean SecondFase;

    /**
     * The renderer looks entries up by the keys of EnhancedBossBars.BossNametoTranslatable, so
     * each of those keys needs an entry here.
     */
    public static Map<String, BossBars> BossBarsMap = new HashMap<>();
    /**
     * Filled before BossBarsMap in the static block, because the boss entries read colors from it
     * and static initialisers run in textual order.
     */
    public static Map<String, ResourceLocation> BossBarColors = new HashMap<>();

    static {
        // Bar colors
        BossBarColors.put("blue", ResourceLocation.parse("enhanced_boss_bars:textures/gui/bars/blue_progress.png"));
        BossBarColors.put("green", ResourceLocation.parse("enhanced_boss_bars:textures/gui/bars/green_progress.png"));
        BossBarColors.put("orange", ResourceLocation.parse("enhanced_boss_bars:textures/gui/bars/orange_progress.png"));
        BossBarColors.put("pink", ResourceLocation.parse("enhanced_boss_bars:textures/gui/bars/pink_progress.png"));
        BossBarColors.put("purple", ResourceLocation.parse("enhanced_boss_bars:textures/gui/bars/purple_progress.png"));
        BossBarColors.put("red", ResourceLocation.parse("enhanced_boss_bars:textures/gui/bars/red_progress.png"));
        BossBarColors.put("yellow", ResourceLocation.parse("enhanced_boss_bars:textures/gui/bars/yellow_progress.png"));
        BossBarColors.put("ice", ResourceLocation.parse("enhanced_boss_bars:textures/gui/bars/ice_progress.png"));
        BossBarColors.put("fire", ResourceLocation.parse("enhanced_boss_bars:textures/gui/bars/fire_progress.png"));
        BossBarColors.put("ender_guardian", ResourceLocation.parse("enhanced_boss_bars:textures/gui/bars/ender_guardian_progress.png"));

        // Boss bars by boss name
        BossBarsMap.put("Wither", new BossBars(169, 5, 0, 16, 189, 48, 1, 0.0, BossBarColors.get("purple"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/wither.png"), null, null));
        // Arguments run: fill width, fill height, fill x offset, fill y, overlay width, overlay
        // height, overlay y, threshold, then first fill, first overlay, second fill, second
        // overlay.
        BossBarsMap.put("Ender Dragon", new BossBars(162, 5, 0, 16, 186, 41, 1, 0.0, BossBarColors.get("pink"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/ender_dragon.png"), null, null));
        // Two-phase boss: below 67% progress the fill switches from yellow to blue and the overlay
        // to the soul picture.
        BossBarsMap.put("Ignis", new BossBars(165, 5, 0, 21, 213, 37, 1, 0.67, BossBarColors.get("yellow"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/ignis.png"), BossBarColors.get("blue"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/ignis_soul.png")));
        // Both phases share one fill texture, so at half progress only the overlay picture
        // changes.
        BossBarsMap.put("Ender Guardian", new BossBars(172, 7, 0, 15, 198, 41, 1, 0.5, BossBarColors.get("ender_guardian"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/ender_guardian.png"), BossBarColors.get("ender_guardian"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/ender_guardian_open.png")));

        BossBarsMap.put("Netherite Monstrosity", new BossBars(179, 5, 0, 17, 189, 44, 1, 0.0, BossBarColors.get("red"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/netherite_monstrosity.png"), null, null));
        BossBarsMap.put("The Harbinger", new BossBars(180, 5, 0, 10, 212, 35, 1, 0.0, BossBarColors.get("red"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/harbinger.png"), null, null));
        BossBarsMap.put("The Leviathan", new BossBars(181, 5, 0, 13, 227, 40, 1, 0.0, BossBarColors.get("purple"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/leviathan.png"), null, null));
        BossBarsMap.put("Night Lich", new BossBars(175, 5, 0, 19, 219, 49, 1, 0.0, BossBarColors.get("blue"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/night_lich.png"), null, null));

        // Overlay y of 0 makes the constructor add 2 to the height, giving an increment of 42
        // instead of 41.
        BossBarsMap.put("Obsidilith", new BossBars(175, 5, 0, 13, 181, 40, 0, 0.0, BossBarColors.get("purple"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/obsidilith.png"), null, null));
        BossBarsMap.put("Nether Gauntlet", new BossBars(174, 5, 0, 12, 194, 26, 1, 0.0, BossBarColors.get("red"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/nether_gauntlet.png"), null, null));
        BossBarsMap.put("Void Blossom", new BossBars(171, 5, 0, 16, 185, 47, 1, 0.0, BossBarColors.get("green"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/void_blossom.png"), null, null));
        // The -2 offset moves only the fill bar two pixels left of centre; the overlay stays
        // centred.
        BossBarsMap.put("Ferrous Wroughtnaut", new BossBars(164, 5, -2, 16, 190, 54, 0, 0.0, BossBarColors.get("red"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/ferrous_wroughtnaut.png"), null, null));

        BossBarsMap.put("Frostmaw", new BossBars(152, 5, 0, 13, 190, 49, 1, 0.0, BossBarColors.get("ice"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/frostmaw.png"), null, null));
        BossBarsMap.put("Wither Storm", new BossBars(164, 5, 0, 12, 256, 55, 1, 0.0, BossBarColors.get("purple"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/wither_storm.png"), null, null));
        BossBarsMap.put("Swampjaw", new BossBars(172, 5, 0, 14, 184, 45, 1, 0.0, BossBarColors.get("red"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/swampjaw.png"), null, null));
        BossBarsMap.put("Bellringer", new BossBars(186, 5, 0, 16, 186, 41, 0, 0.0, BossBarColors.get("purple"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/bellringer.png"), null, null));
        BossBarsMap.put("Void Worm",  new BossBars(156, 5, 0, 13, 232, 29, 1, 0.0, BossBarColors.get("red"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/void_worm.png"), null, null));
        BossBarsMap.put("Valkyrie Queen",  new BossBars(178, 5, 0, 12, 204, 39, 1, 0.0, BossBarColors.get("red"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/valkyrie_queen.png"), null, null));
        BossBarsMap.put("Sun Spirit", new BossBars(188, 5, 0, 22, 198, 46, 1, 0.0, BossBarColors.get("fire"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/sun_spirit.png"), null, null));

        // Switches to the red fill and critical overlay once progress is below a quarter.
        BossBarsMap.put("Slider", new BossBars(174, 5, 0, 12, 182, 30, 1, 0.25, BossBarColors.get("blue"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/slider.png"), BossBarColors.get("red"), ResourceLocation.parse("enhanced_boss_bars:textures/gui/boss_bars/slider_critical.png")));
    }

    /**
     * Constructor to initialize resource locations and parameters for boss bars.
     *
     * @param BAR_COLOR The texture path for the bar's color.
     * @param BAR_OVERLAY The texture path for the bar's overlay.
     * @param SECOND_BAR_COLOR The texture path for the second bar's color.
     * @param SECOND_BAR_OVERLAY The texture path for the second bar's overlay.
     * @param BarHealthWidth Width of the health bar.
     * @param BarHealthHeight Height of the health bar.
     * @param BarHealthOffsetX Offset position X of the health bar.
     * @param BarHealthPosY Position Y of the health bar.
     * @param BarOverlayWidth Width of the bar overlay.
     * @param BarOverlayHeight Height of the bar overlay.
     * @param BarOverlayPosY Position Y of the bar overlay.
     * @param ThresholdFase The progress below which the second phase starts; 0.0 means no second phase.
     */
    public BossBars(int BarHealthWidth, int BarHealthHeight, int BarHealthOffsetX, int BarHealthPosY, int BarOverlayWidth, int BarOverlayHeight, int BarOverlayPosY, double ThresholdFase, ResourceLocation BAR_COLOR, ResourceLocation BAR_OVERLAY, ResourceLocation SECOND_BAR_COLOR, ResourceLocation SECOND_BAR_OVERLAY) {
        this.BAR_COLOR = BAR_COLOR;
        this.BAR_OVERLAY = BAR_OVERLAY;
        this.SECOND_BAR_COLOR = SECOND_BAR_COLOR;
        this.SECOND_BAR_OVERLAY = SECOND_BAR_OVERLAY;
        this.BarHealthWidth = BarHealthWidth;
        this.BarHealthHeight = BarHealthHeight;
        this.BarHealthOffsetX = BarHealthOffsetX;
        this.BarHealthPosY = BarHealthPosY;
        this.BarOverlayWidth = BarOverlayWidth;
        this.BarOverlayHeight = BarOverlayHeight;
        this.BarOverlayPosY = BarOverlayPosY;
        this.ThresholdFase = ThresholdFase;
        // Any nonzero threshold, including a negative one, counts as having a second phase; 0.0 is
        // the marker for none.
        this.SecondFase = ThresholdFase != 0.0;
        // Vertical step to the next boss bar: Wither's overlay is 48 high with y 1, giving 49;
        // Obsidilith's is 40 high with y 0, giving 42.
        this.Increment = (BarOverlayPosY == 0) ? (BarOverlayHeight + 2) : (BarOverlayHeight + 1);
    }

    public ResourceLocation getBarColor() {
        return BAR_COLOR;
    }

    public ResourceLocation getBarOverlay() {
        return BAR_OVERLAY;
    }

    /**
     * Null for single-phase bosses.
     */
    public ResourceLocation getSecondBarColor() {
        return SECOND_BAR_COLOR;
    }

    public ResourceLocation getSecondBarOverlay() {
        return SECOND_BAR_OVERLAY;
    }

    /**
     * Also the full pixel length that progress is multiplied by to get the drawn fill width.
     */
    public int getBarHealthWidth() {
        return BarHealthWidth;
    }

    public int getBarHealthHeight() {
        return BarHealthHeight;
    }

    public int getBarHealthOffsetX() {
        return BarHealthOffsetX;
    }

    public int getBarHealthPosY() {
        return BarHealthPosY;
    }

    public int getBarOverlayWidth() {
        return BarOverlayWidth;
    }

    public int getBarOverlayHeight() {
        return BarOverlayHeight;
    }

    public int getBarOverlayPosY() {
        return BarOverlayPosY;
    }

    /**
     * Passed to event.setIncrement in prepareBossBar before anything is drawn.
     */
    public int getIncrement() {
        return Increment;
    }

    /**
     * Checked first in the renderer's phase test, so single-phase bosses never compare progress
     * against the 0.0 threshold.
     */
    public boolean hasSecondFase() {
        return SecondFase;
    }

    /**
     * Compared against BossEvent.getProgress with strict less-than; after one hit, the renderer's
     * per-event latch keeps the second phase even if progress rises again.
     */
    public double getThresholdFase() {
        return ThresholdFase;
    }
}
