/*
 * Pairs a block's registry entry with the entry of the item registered for it, so a single
 * registration call can return both. It exposes the block entry.
 */
package io.github.garledor.redstoneextended.util;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public class BlockAndItemTuple<T extends Block> {
    private final RegistryObject<T> block;
    private final RegistryObject<Item> item;

    public BlockAndItemTuple(RegistryObject<T> block, RegistryObject<Item> item) {
        this.block = block;
        this.item = item;
    }

    public RegistryObject<T> getBlock() {
        return block;
    }
}
