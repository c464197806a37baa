package com.belrobex.enhanced_boss_bars;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CustomBarRenderer {

    private static final ResourceLocation BAR_BACKGROUND = ResourceLocation.parse("enhanced_boss_bars:textures/gui/bars/background.png");
    /**
     * Latches the second phase per boss event object: once true for an event it stays true, even
     * if progress rises again. Weak keys let an event go once its bar is gone.
     */
    private static final Map<BossEvent, Boolean> SecondFase = new WeakHashMap<>();

    /**
    * Handles the custom rendering of the boss progress bar.
    *
    * This method is triggered by the CustomizeGuiOverlayEvent and is responsible for customizing
    * the boss progress bar based on the boss's name. It identifies the boss by matching the name
    * from the boss event with predefined translations, and then it invokes the prepareBossBar method
    * to render the appropriate progress bar for the corresponding boss.
    */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onCustomGuiOverlay(CustomizeGuiOverlayEvent.BossEventProgress event) {
        BossEvent EventBoss = event.getBossEvent();
        String BossName = EventBoss.getName().getString();
        String containedKey = null;
        int containedLength = 0;

        // Compares the displayed name against each translation in the current language, then uses
        // the untranslated key for the BossBarsMap lookup, so both maps must share keys.
        for (Map.Entry<String, String> entry : EnhancedBossBars.BossNametoTranslatable.entrySet()) {
            String translatedName = Component.translatable(entry.getValue()).getString();

            if (BossName.equals(translatedName)) {
                BossName = entry.getKey();
                // Cancelling stops the default drawing of this bar, so only the custom textures
                // appear.
                event.setCanceled(true);
                prepareBossBar(event, BossBars.BossBarsMap.get(BossName));
                return;
            }

            // With aether loaded, a displayed name that merely contains the translated name also
            // matches; an exact match wins, else the longest contained name, drawn once below.
            if (EnhancedBossBars.ModInstalledIDs.contains("aether")) {
                if (BossName.contains(translatedName) && translatedName.length() > containedLength) {
                    containedKey = entry.getKey();
                    containedLength = translatedName.length();
                }
            }
        }

        if (containedKey != null) {
            event.setCanceled(true);
            prepareBossBar(event, BossBars.BossBarsMap.get(containedKey));
        }
    }

    /**
     * Prepares and renders the appropriate boss bar based on the specific boss and phase.
     *
     * <p>Once the boss's progress drops below its phase threshold, the second phase textures are
     * used from then on for that boss event; otherwise the first phase textures are used.</p>
     *
     * @param event The event object containing details about the boss bar progress.
     * @param BossBar The specific boss bar to render, containing the relevant textures and settings.
     */
    private static void prepareBossBar(CustomizeGuiOverlayEvent.BossEventProgress event, BossBars BossBar) {
        BossEvent EventBoss = event.getBossEvent();

        // Sets the vertical space this bar takes before the next boss bar is drawn.
        event.setIncrement(BossBar.getIncrement());
        SecondFase.putIfAbsent(EventBoss, false);

        // && binds tighter than ||: the second textures are used when the boss has a second phase
        // and progress is below its threshold, or when this event has already latched it.
        if (BossBar.hasSecondFase() && EventBoss.getProgress() < BossBar.getThresholdFase() || SecondFase.get(EventBoss)) {
            SecondFase.put(EventBoss, true);
            // Both Y values are shifted by -12 from the event's Y; Wither, with health Y 16 and
            // overlay Y 1, draws its fill at event Y + 4 and its overlay at event Y - 11.
            renderHealthBar(event, BossBar.getBarHealthOffsetX(), event.getY() + BossBar.getBarHealthPosY() - 12, BossBar.getBarHealthWidth(), BossBar.getBarHealthHeight(), BossBar.getSecondBarColor());
            renderBarOverlay(event.getY() + BossBar.getBarOverlayPosY() - 12, BossBar.getBarOverlayWidth(), BossBar.getBarOverlayHeight(), BossBar.getSecondBarOverlay());
        } else {
            renderHealthBar(event, BossBar.getBarHealthOffsetX(), event.getY() + BossBar.getBarHealthPosY() - 12, BossBar.getBarHealthWidth(), BossBar.getBarHealthHeight(), BossBar.getBarColor());
            renderBarOverlay(event.getY() + BossBar.getBarOverlayPosY() - 12, BossBar.getBarOverlayWidth(), BossBar.getBarOverlayHeight(), BossBar.getBarOverlay());
        }
    }

    /**
     * Method to render the health bar (background and progress) for the Boss Bar.
     *
     * @param event Render GUI event.
     * @param OffsetX horizontal offset from the centered position.
     * @param y vertical position of the bar.
     * @param Width Bar Width.
     * @param Height Bar Height.
     * @param BAR_COLOR texture of the life bar itself.
     */

    private static void renderHealthBar(CustomizeGuiOverlayEvent.BossEventProgress event, int OffsetX, int y, int Width, int Height, ResourceLocation BAR_COLOR) {
        BossEvent EventBoss = event.getBossEvent();
        // Centered horizontally on screen, shifted by OffsetX
        int x = (Minecraft.getInstance().getWindow().getGuiScaledWidth() - Width) / 2 + OffsetX;

        // Rendering the background of the bar
        Minecraft minecraft = Minecraft.getInstance();
        MultiBufferSource.BufferSource bufferSource = minecraft.renderBuffers().bufferSource();
        GuiGraphics guiGraphics = new GuiGraphics(minecraft, bufferSource);

        // x centers the bar: on a scaled width of 427 with width 169, x = (427 - 169) / 2 = 129,
        // plus OffsetX.
        guiGraphics.blit(BAR_BACKGROUND, x, y, 0, 0, Width, Height, Width, Height);

        // Render the progress of the bar if the boss has more than 0 health
        if (EventBoss.getProgress() > 0) {
            // The fill width truncates: progress 0.5 of width 169 is 84.5, drawn as 84 pixels. The
            // texture is cropped to that width, not stretched.
            guiGraphics.blit(BAR_COLOR, x, y, 0, 0, (int) (EventBoss.getProgress() * Width), Height, Width, Height);
        }
    }

    /**
     * Method to render the overlay texture for the Boss Bar.
     *
     * @param y vertical position of the overlay.
     * @param Width overlay width.
     * @param Height overlay height.
     * @param BOSS_TEXTURE boss texture drawn over the health bar, to give a better appearance.
     */

    public static void renderBarOverlay(int y, int Width, int Height, ResourceLocation BOSS_TEXTURE) {
        Minecraft minecraft = Minecraft.getInstance();

        MultiBufferSource.BufferSource bufferSource = minecraft.renderBuffers().bufferSource();
        GuiGraphics guiGraphics = new GuiGraphics(minecraft, bufferSource);

        // Centered without the health bar's OffsetX, so a nonzero offset moves only the fill and
        // background.
        int x = (minecraft.getWindow().getGuiScaledWidth() - Width) / 2;

        guiGraphics.blit(BOSS_TEXTURE, x, y, 0, 0, Width, Height, Width, Height);
    }
}
