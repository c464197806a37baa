package com.belrobex.enhanced_boss_bars.mixin;

import com.belrobex.enhanced_boss_bars.config.ConfigManager;
import com.belrobex.enhanced_boss_bars.implementation.FabricBossBarGraphics;
import com.belrobex.enhanced_boss_bars.implementation.FabricBossBars;
import com.belrobex.enhanced_boss_bars.render.BossBarRenderPipeline;
import com.belrobex.enhanced_boss_bars.render.interfaces.BossBars;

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

        // Only when field_1724 is set and the feature is enabled is the original method cancelled
        // and replaced by the pipeline. Otherwise the original method runs unchanged.
        if (client.field_1724 != null &&
                ConfigManager.generalConfig().enhanced_boss_bars_enabled) {

            ci.cancel();
            // Must come before run(), since every draw uses this context.
            graphics.begin(context);

            pipeline.run(graphics, bars);

            return;
        }
    }
}
