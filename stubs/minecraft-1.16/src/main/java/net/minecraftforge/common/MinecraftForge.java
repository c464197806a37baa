// Stand-in for Forge 1.16.5's game event bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** Not final, so that a host starting the game again starts with an empty bus. */
    public static IEventBus EVENT_BUS = new EventBus();
}
