// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus: the mod bus, handed on to the neoforged bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;
import net.neoforged.bus.api.Event;

@FunctionalInterface
public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);
}
