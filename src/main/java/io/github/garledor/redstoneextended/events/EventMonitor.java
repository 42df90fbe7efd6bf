/*
 * Subscribes an empty class to the Forge event bus for redstoneextended; it defines no handlers.
 */
package io.github.garledor.redstoneextended.events;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid="redstoneextended")
public class EventMonitor
{
}
