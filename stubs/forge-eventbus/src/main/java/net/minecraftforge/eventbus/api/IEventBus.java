// Stand-in for Forge's event bus interface.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its own instance methods. */
    void register(Object target);

    /** Listens for the consumer's own event type. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Returns whether the event ended cancelled. */
    boolean post(Event event);
}
