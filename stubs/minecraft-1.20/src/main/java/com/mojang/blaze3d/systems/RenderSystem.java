// Stand-in for Minecraft's RenderSystem: blend state calls, which nothing here renders, do nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {}

    public static void defaultBlendFunc() {}

    public static void disableBlend() {}

    public static void m_69478_() {}

    public static void m_69453_() {}

    public static void m_69461_() {}
}
