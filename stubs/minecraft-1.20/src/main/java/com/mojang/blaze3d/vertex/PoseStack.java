// Stand-in for Minecraft's PoseStack: keeps the 2D scale and translation of each pushed pose so a
// draw can be recorded with the transform it was drawn under (the third axis is ignored).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /** scale x, scale y, translation x, translation y */
    private final Deque<double[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new double[] {1, 1, 0, 0});
    }

    public void pushPose() {
        poses.push(poses.peek().clone());
    }

    public void popPose() {
        poses.pop();
    }

    public void translate(float x, float y, float z) {
        double[] pose = poses.peek();
        pose[2] += pose[0] * x;
        pose[3] += pose[1] * y;
    }

    public void scale(float x, float y, float z) {
        double[] pose = poses.peek();
        pose[0] *= x;
        pose[1] *= y;
    }

    public void m_85836_() {
        pushPose();
    }

    public void m_85849_() {
        popPose();
    }

    public void m_252880_(float x, float y, float z) {
        translate(x, y, z);
    }

    public void m_85841_(float x, float y, float z) {
        scale(x, y, z);
    }

    /** How a draw at (x, y) lands on screen: empty when the pose is the identity. */
    public String describe(int x, int y) {
        double[] p = poses.peek();
        if (p[0] == 1 && p[1] == 1 && p[2] == 0 && p[3] == 0) return "";
        return String.format(" scale=%.3f screen=(%.1f,%.1f)", p[0], p[2] + p[0] * x, p[3] + p[1] * y);
    }
}
