// Stand-in for Forge 1.16.5's mod extension points: the config screen factory.
package net.minecraftforge.fml;

import java.util.function.BiFunction;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;

public class ExtensionPoint<T> {
    public static final ExtensionPoint<BiFunction<Minecraft, Screen, Screen>> CONFIGGUIFACTORY = new ExtensionPoint<>();
}
