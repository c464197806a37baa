/*
 * Holds the fixed layout and textures for every boss bar the mod can draw, plus a registry of them
 * keyed by boss name. A static block first fills a map from colour names to fill textures, then
 * builds one instance per boss from those colours and a per-boss overlay texture. Each instance
 * stores the size and vertical placement of the health strip and of the overlay, an optional
 * second-phase threshold with its own colour and overlay, and a derived vertical step.
 * CustomBarRenderer reads all of this through the getters each time it draws a bar.
 */
package com.belrobex.enhanced_boss_bars;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class BossBars {
    /**
     * Fill texture for the health strip in the first phase; the overlay texture below is drawn on
     * top of it.
     */
    private final ResourceLocation BAR_COLOR;
    private final ResourceLocation BAR_OVERLAY;
    /**
     * In the registry this and SECOND_BAR_OVERLAY are null for every entry whose ThresholdFase is
     * 0.0, and set for the two entries with a nonzero threshold.
     */
    private final ResourceLocation SECOND_BAR_COLOR;
    private final ResourceLocation SECOND_BAR_OVERLAY;
    private final int BarHealthWidth;
    private final int BarHealthHeight;
    /**
     * Shifts only the health strip sideways from the centre; the overlay is always centred. For
     * example, -2 for Ferrous Wroughtnaut moves the strip two pixels left of the overlay.
     */
    private final int BarHealthOffsetX;
    /**
     * Added to the event's y and then reduced by 12 when drawing, so 16 puts the strip 4 pixels
     * below the event's y.
     */
    private final int BarHealthPosY;
    private final int BarOverlayWidth;
    private final int BarOverlayHeight;
    private final int BarOverlayPosY;
    /**
     * 0.0 turns the second phase off; any other value is compared against func_186738_f of the
     * boss info to decide when to switch textures.
     */
    private final double ThresholdFase;
    /**
     * Vertical step handed to the overlay event so the next bar is placed below this one; derived
     * in the constructor, not passed in.
     */
    private final int Increment;
    private final boolean SecondFase;

    /**
     * Keys are the same names used as keys in EnhancedBossBars.BossNametoTranslatable, and the
     * renderer looks bars up by them.
     */
    public static Map<String, BossBars> BossBarsMap = new HashMap<>();
    public static Map<String,ResourceLocation> BossBarColors = new HashMap<>();

    static {
        // The colours must be put here before the BossBarsMap entries below, because each entry
        // reads its colour with get at construction time, and a key that is not in the map yields
        // null.
        BossBarColors.put("blue",new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/bars/blue_progress.png"));
        BossBarColors.put("green",new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/bars/green_progress.png"));
        BossBarColors.put("orange",new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/bars/orange_progress.png"));
        BossBarColors.put("pink",new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/bars/pink_progress.png"));
        BossBarColors.put("purple",new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/bars/purple_progress.png"));
        BossBarColors.put("red",new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/bars/red_progress.png"));
        BossBarColors.put("yellow",new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/bars/yellow_progress.png"));
        BossBarColors.put("ice",new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/bars/ice_progress.png"));
        BossBarColors.put("fire",new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/bars/fire_progress.png"));
        BossBarColors.put("ender_guardian",new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/bars/ender_guardian_progress.png"));


        // Arguments follow the constructor's order: health width, height, x offset and y, overlay
        // width, height and y, threshold, then the four textures.
        BossBarsMap.put("Wither",new BossBars(169,5,0,16,189,48,1,0.0,BossBarColors.get("purple"),new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/boss_bars/wither.png"),null,null));
        BossBarsMap.put("Ender Dragon",new BossBars(162,5,0,16,186,41,1,0.0,BossBarColors.get("pink"),new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/boss_bars/ender_dragon.png"),null,null));

        // Ignis switches from the yellow fill and normal overlay to the blue fill and soul overlay
        // once func_186738_f drops below 0.67.
        BossBarsMap.put("Ignis",new BossBars(165,5,0,21,213,37,1,0.67,BossBarColors.get("yellow"),new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/boss_bars/ignis.png"),BossBarColors.get("blue"),new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/boss_bars/ignis_soul.png")));
        // Both phases use the same fill, so at the 0.5 threshold only the overlay texture changes.
        BossBarsMap.put("Ender Guardian",new BossBars(172,7,0,15,198,41,1,0.5,BossBarColors.get("ender_guardian"),new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/boss_bars/ender_guardian.png"),BossBarColors.get("ender_guardian"),new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/boss_bars/ender_guardian_open.png")));
        BossBarsMap.put("Netherite Monstrosity",new BossBars(179,5,0,17,189,44,1,0.0,BossBarColors.get("red"),new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/boss_bars/netherite_monstrosity.png"),null,null));

        BossBarsMap.put("Night Lich",new BossBars(175,5,0,19,219,49,1,0.0,BossBarColors.get("blue"),new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/boss_bars/night_lich.png"),null,null));
        // An overlay y of 0 here gives an Increment of 40 + 2 = 42.
        BossBarsMap.put("Obsidilith",new BossBars(175,5,0,13,181,40,0,0.0,BossBarColors.get("purple"),new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/boss_bars/obsidilith.png"),null,null));
        BossBarsMap.put("Nether Gauntlet",new BossBars(174,5,0,12,194,26,1,0.0,BossBarColors.get("red"),new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/boss_bars/nether_gauntlet.png"),null,null));
        BossBarsMap.put("Void Blossom",new BossBars(171,5,0,16,185,47,1,0.0,BossBarColors.get("green"),new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/boss_bars/void_blossom.png"),null,null));

        BossBarsMap.put("Ferrous Wroughtnaut",new BossBars(164,5,-2,16,190,54,0,0.0,BossBarColors.get("red"),new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/boss_bars/ferrous_wroughtnaut.png"),null,null));
        BossBarsMap.put("Frostmaw",new BossBars(152,5,0,13,190,49,1,0.0,BossBarColors.get("ice"),new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/boss_bars/frostmaw.png"),null,null));

        BossBarsMap.put("Wither Storm",new BossBars(164,5,0,12,256,55,1,0.0,BossBarColors.get("purple"),new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/boss_bars/wither_storm.png"),null,null));

        BossBarsMap.put("Swampjaw", new BossBars(172, 5, 0, 14, 184, 45, 1, 0.0, BossBarColors.get("red"), new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/boss_bars/swampjaw.png"), null, null));
        BossBarsMap.put("Bellringer", new BossBars(186, 5, 0, 16, 186, 41, 0, 0.0, BossBarColors.get("purple"), new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/boss_bars/bellringer.png"), null, null));

        BossBarsMap.put("Void Worm", new BossBars(156, 5, 0, 13, 232, 29, 1, 0.0, BossBarColors.get("red"), new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/boss_bars/void_worm.png"), null, null));

    }

    /**
     * The parameter order (sizes, then threshold, then textures) differs from the field order.
     * SecondFase and Increment are computed from the other arguments, not passed in.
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
        // Exact comparison with zero, so any nonzero threshold, even a tiny one, turns the second
        // phase on.
        this.SecondFase = (ThresholdFase != 0.00);
        // For example, Wither has an overlay height of 48 and an overlay y of 1, giving 49;
        // Ferrous Wroughtnaut has an overlay height of 54 and an overlay y of 0, giving 56.
        this.Increment = BarOverlayPosY == 0 ? BarOverlayHeight + 2 : BarOverlayHeight + 1;
    }

    public ResourceLocation getBarColor() {
        return BAR_COLOR;
    }

    public ResourceLocation getBarOverlay() {
        return BAR_OVERLAY;
    }

    public ResourceLocation getSecondBarColor() {
        return SECOND_BAR_COLOR;
    }

    public ResourceLocation getSecondBarOverlay() {
        return SECOND_BAR_OVERLAY;
    }

    public int getBarHealthWidth() {
        return this.BarHealthWidth;
    }

    public int getBarHealthHeight() {
        return this.BarHealthHeight;
    }

    public int getBarHealthOffsetX() {
        return this.BarHealthOffsetX;
    }

    public int getBarHealthPosY() {
        return this.BarHealthPosY;
    }

    public int getBarOverlayWidth() {
        return this.BarOverlayWidth;
    }

    public int getBarOverlayHeight() {
        return this.BarOverlayHeight;
    }

    public int getBarOverlayPosY() {
        return this.BarOverlayPosY;
    }

    /**
     * Passed to the event's setIncrement by CustomBarRenderer each time this bar is drawn.
     */
    public int getIncrement() {
        return this.Increment;
    }

    public boolean hasSecondFase() {
        return this.SecondFase;
    }

    public double getThresholdFase() {
        return this.ThresholdFase;
    }
}
