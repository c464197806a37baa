package com.belrobex.enhanced_boss_bars.mixin;

import com.belrobex.enhanced_boss_bars.config.ConfigManager;
import com.belrobex.enhanced_boss_bars.implementation.FabricBossBarGraphics;
import com.belrobex.enhanced_boss_bars.implementation.FabricBossBars;
import com.belrobex.enhanced_boss_bars.render.BossBarRenderPipeline;
import com.belrobex.enhanced_boss_bars.render.interfaces.BossBars;
import com.belrobex.enhanced_boss_bars.render.util.BossBarMatcher;
import com.belrobex.enhanced_boss_bars.util.BossBarEntry;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_337;
import net.minecraft.class_345;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_337.class)
public abstract class BossBarRenderMixin {
    @Shadow private Map<UUID, class_345> field_2060;

    @Unique private final BossBarRenderPipeline pipeline =
            new BossBarRenderPipeline();
    @Unique private final FabricBossBarGraphics graphics =
            new FabricBossBarGraphics();

    @Inject(
            method = "method_1796",
            at = @At("HEAD"),
            cancellable = true
    )
    private void render(class_332 context, CallbackInfo ci) {
        // A new wrapper is built each call around the live field_2060 map.
        class_310 client = class_310.method_1551();
        BossBars bars = new FabricBossBars(field_2060);

        // Only when field_1724 is set and the feature is enabled does the pipeline draw. The original
        // method is cancelled only when all bars are overridden; otherwise it still draws the bars
        // left to vanilla (see vanillaBars). With the feature off it runs unchanged.
        if (client.field_1724 != null &&
                ConfigManager.generalConfig().enhanced_boss_bars_enabled) {

            if (ConfigManager.generalConfig().override_all_boss_bars) ci.cancel();
            // Must come before run(), since every draw uses this context.
            graphics.begin(context);

            pipeline.run(graphics, bars);

            return;
        }
    }

    // Narrows the original method's loop to the bars matched only to their colour's generic bar,
    // which the pipeline skips, as ForgeClientEvents leaves them to vanilla.
    @Redirect(
            method = "method_1796",
            at = @At(value = "INVOKE", target = "Ljava/util/Map;values()Ljava/util/Collection;")
    )
    private Collection<class_345> vanillaBars(Map<UUID, class_345> bossBars) {
        if (class_310.method_1551().field_1724 == null || !ConfigManager.generalConfig().enhanced_boss_bars_enabled) return bossBars.values();

        return bossBars.values().stream().filter(bar -> {
            BossBarEntry entry = BossBarMatcher.getBossBarEntry(FabricBossBars.getKey(bar), bar.method_5420().method_5421());
            return entry != null && entry.generic();
        }).toList();
    }
}
