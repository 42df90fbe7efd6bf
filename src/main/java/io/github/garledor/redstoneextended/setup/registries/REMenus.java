/*
 * Registers the two menu types for the clock circuit and the redstone delay block on a deferred
 * register under the "redstoneextended" namespace.
 */
package io.github.garledor.redstoneextended.setup.registries;

import io.github.garledor.redstoneextended.gui.menus.ClockCircuitMenu;
import io.github.garledor.redstoneextended.gui.menus.RedstoneDelayMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class REMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "redstoneextended");

    /**
     * IForgeMenuType.create makes a menu type whose factory also receives extraData, the buffer
     * sent along when the menu is opened on the client. The factory passes it straight to the menu
     * constructor together with the window id and the player inventory.
     */
    public static final RegistryObject<MenuType<ClockCircuitMenu>> CLOCK_CIRCUIT_MENU = MENUS.register("clock_circuit_menu",
            () -> IForgeMenuType.create((windowId, playerInventory, extraData) -> new ClockCircuitMenu(windowId, playerInventory, extraData)));

    /**
     * Same pattern as above, for the redstone delay menu.
     */
    public static final RegistryObject<MenuType<RedstoneDelayMenu>> REDSTONE_DELAY_MENU = MENUS.register("redstone_delay_menu",
            () -> IForgeMenuType.create((windowId, playerInventory, extraData) -> new RedstoneDelayMenu(windowId, playerInventory, extraData)));
}
