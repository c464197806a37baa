// Stand-in for Minecraft's client player: only whether one is in the game matters here.
package net.minecraft.client.player;

public class LocalPlayer {}
