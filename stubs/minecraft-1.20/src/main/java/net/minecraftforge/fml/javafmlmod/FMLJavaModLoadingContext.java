// Stand-in for Forge's Java mod loading context: the mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext instance = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return instance;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
