// Stand-in for Minecraft's pose stack under its intermediary name (MatrixStack).
package net.minecraft;

import com.mojang.blaze3d.vertex.PoseStack;

public class class_4587 extends PoseStack {
    public void method_22903() {
        pushPose();
    }

    public void method_22909() {
        popPose();
    }

    public void method_22904(double x, double y, double z) {
        translate((float) x, (float) y, (float) z);
    }

    public void method_22905(float x, float y, float z) {
        scale(x, y, z);
    }
}
