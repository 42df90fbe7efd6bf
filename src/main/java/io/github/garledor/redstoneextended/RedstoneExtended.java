/*
 * Entry point that the mod loader builds. The constructor attaches each deferred register (blocks,
 * items, entity types, block entity types, menus and creative tabs) to the mod event bus, so their
 * entries are created when the registries fire. It then registers the network messages and a
 * client-setup listener. Client setup links each of the two menu types to the screen class that
 * shows it.
 */
package io.github.garledor.redstoneextended;

import io.github.garledor.redstoneextended.gui.screens.ClockCircuitScreen;
import io.github.garledor.redstoneextended.gui.screens.RedstoneDelayScreen;
import io.github.garledor.redstoneextended.network.NetworkManager;
import io.github.garledor.redstoneextended.setup.registries.REBlockEntities;
import io.github.garledor.redstoneextended.setup.registries.REBlocks;
import io.github.garledor.redstoneextended.setup.registries.RECreativeModeTabs;
import io.github.garledor.redstoneextended.setup.registries.REEntities;
import io.github.garledor.redstoneextended.setup.registries.REItems;
import io.github.garledor.redstoneextended.setup.registries.REMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("redstoneextended")
public class RedstoneExtended {
    public RedstoneExtended() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        REBlocks.BLOCKS.register(modEventBus);
        REItems.ITEMS.register(modEventBus);
        REEntities.ENTITY_TYPES.register(modEventBus);
        REBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
        REMenus.MENUS.register(modEventBus);
        RECreativeModeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        // Registers the channel's message ids at construction, so they are in place by the time
        // the other mod code sends its packets.
        NetworkManager.registerMessages();
        modEventBus.addListener(this::clientSetup);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the lambda to the main thread instead of running it on the parallel
        // setup worker.
        event.enqueueWork(() -> {
            // Stores a screen constructor keyed by menu type; opening a menu of that type later
            // looks it up to build its screen.
            MenuScreens.m_96206_(REMenus.CLOCK_CIRCUIT_MENU.get(), ClockCircuitScreen::new);
            MenuScreens.m_96206_(REMenus.REDSTONE_DELAY_MENU.get(), RedstoneDelayScreen::new);
        });
    }
}
