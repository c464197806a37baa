// Stand-in for Minecraft 1.16.5's matrix stack: only passed along, since nothing is rendered.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
