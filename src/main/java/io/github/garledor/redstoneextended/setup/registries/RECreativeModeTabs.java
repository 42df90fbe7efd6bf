/*
 * Creates an empty deferred register for creative mode tabs under the "redstoneextended"
 * namespace, and this class adds no entries to it.
 */
package io.github.garledor.redstoneextended.setup.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;

public class RECreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "redstoneextended");

}
