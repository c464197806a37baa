// Stand-in for Forge 1.16.5's side marker.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
