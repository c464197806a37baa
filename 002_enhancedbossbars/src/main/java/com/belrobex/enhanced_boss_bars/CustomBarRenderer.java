/*
 * Replaces the vanilla drawing of boss bars for bosses that have a layout in BossBars and are
 * switched on in the config. For each boss-bar overlay event, it matches the displayed name
 * against translations to recover a registry key, cancels the event and draws its own bar. The bar
 * is a background strip, then a coloured fill whose width follows func_186738_f, then the boss
 * overlay on top. A map keyed by boss info keeps a bar on its second-phase textures once it has
 * crossed the threshold.
 */
package com.belrobex.enhanced_boss_bars;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ClientBossInfo;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = EnhancedBossBars.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CustomBarRenderer {
    /**
     * Shared background strip, drawn at full width under every fill texture.
     */
    private static final ResourceLocation BAR_BACKGROUND = new ResourceLocation(EnhancedBossBars.MODID, "textures/gui/bars/background.png");
    /**
     * Records, per boss instance, whether its bar has already switched to the second phase.
     * Weak keys let a boss instance go once its bar is gone.
     */
    private static final Map<ClientBossInfo,Boolean> SecondFase = new WeakHashMap<>();

    /**
     * Highest priority lets this listener cancel the event before listeners with lower priority
     * run.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderGameOverlay(RenderGameOverlayEvent.BossInfo event) {
        String BossName = event.getBossInfo().func_186744_e().getString();

        // Each stored translation key is resolved in the current language and compared with the
        // shown name, so a match works in any language the translations cover.
        for (Map.Entry<String, String> entry : EnhancedBossBars.BossNametoTranslatable.entrySet()) {
            String translatedName = I18n.func_135052_a(entry.getValue());
            if (BossName.equals(translatedName)) {
                BossName = entry.getKey();
                // containsKey guards the config lookup; the bar is replaced only when the boss's
                // config value is true, otherwise the event goes on and vanilla draws it.
                if (BossBarsConfig.NametoConfig.containsKey(BossName) && BossBarsConfig.NametoConfig.get(BossName).get()) {
                    event.setCanceled(true);
                    prepareBossBar(event, BossBars.BossBarsMap.get(BossName));
                }
            }
        }
    }

    private static void prepareBossBar(RenderGameOverlayEvent.BossInfo event, BossBars BossBar) {
        ClientBossInfo bossInfo = event.getBossInfo();
        MatrixStack Matrix = event.getMatrixStack();
        event.setIncrement(BossBar.getIncrement());
        // Seeding false is needed because the condition below unboxes SecondFase.get(bossInfo),
        // which would throw on a missing key.
        SecondFase.putIfAbsent(bossInfo,false);
        // Una volta scesa sotto la soglia, la barra resta nella seconda fase per questo boss.
        if (BossBar.hasSecondFase() && bossInfo.func_186738_f() < BossBar.getThresholdFase() || SecondFase.get(bossInfo)){
            SecondFase.put(bossInfo,true);
            // Both layers subtract 12 from the event's y, so the PosY values in BossBars are
            // measured from 12 pixels above that y.
            renderHealthBar(Matrix, bossInfo, BossBar.getBarHealthOffsetX(), event.getY() + BossBar.getBarHealthPosY() - 12, BossBar.getBarHealthWidth(), BossBar.getBarHealthHeight(), BossBar.getSecondBarColor());
            renderBarOverlay(Matrix, event.getY() + BossBar.getBarOverlayPosY() - 12, BossBar.getBarOverlayWidth(), BossBar.getBarOverlayHeight(), BossBar.getSecondBarOverlay());
            return;
        }
        renderHealthBar(Matrix, bossInfo, BossBar.getBarHealthOffsetX(), event.getY() + BossBar.getBarHealthPosY() - 12, BossBar.getBarHealthWidth(), BossBar.getBarHealthHeight(), BossBar.getBarColor());
        renderBarOverlay(Matrix, event.getY() + BossBar.getBarOverlayPosY() - 12, BossBar.getBarOverlayWidth(), BossBar.getBarOverlayHeight(), BossBar.getBarOverlay());
    }

    /**
     * Background and fill are drawn at the same x and y. The fill is cut to (int)(func_186738_f()
     * * Width), so 0.5 of 169 gives 84 columns.
     */
    private static void renderHealthBar(MatrixStack Matrix, ClientBossInfo BossInfo, int OffsetX, int y,int Width,int Height, ResourceLocation BAR_COLOR) {
        Minecraft mc = Minecraft.func_71410_x();

        mc.func_110434_K().func_110577_a(BAR_BACKGROUND);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Integer centring: with 400 from func_198107_o and a Width of 169, (400 - 169) / 2 = 115,
        // and OffsetX is added after that.
        int x = (Minecraft.func_71410_x().func_228018_at_().func_198107_o() - Width) / 2 + OffsetX;

        Screen.func_238463_a_(Matrix, x, y, 0.0F, 0.0F, Width, Height, Width, Height);


        mc.func_110434_K().func_110577_a(BAR_COLOR);
        // A value of zero or below skips the fill, leaving only the background visible.
        if (BossInfo.func_186738_f() > 0.0F) {
            Screen.func_238463_a_(Matrix, x, y, 0.0F, 0.0F, (int) (BossInfo.func_186738_f() * Width), Height, Width, Height);
        }
        RenderSystem.disableBlend();
    }

    /**
     * Drawn after the health strip in prepareBossBar, so the overlay lies on top of it. It is
     * centred like the strip but without an x offset.
     */
    public static void renderBarOverlay(MatrixStack Matrix, int y, int Width,int Height, ResourceLocation BOSS_TEXTURE) {
        Minecraft mc = Minecraft.func_71410_x();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        mc.func_110434_K().func_110577_a(BOSS_TEXTURE);
        int x = (mc.func_228018_at_().func_198107_o() - Width) / 2;
        Screen.func_238463_a_(Matrix, x, y, 0.0F, 0.0F, Width, Height, Width, Height);


        RenderSystem.disableBlend();

    }

}
