/*
 * Registers the mod's blocks on a deferred register, along with a BlockItem of the same name for
 * each one through REItems. Each block and its item are returned together as a BlockAndItemTuple,
 * which REBlockEntities reads to link block entity types to their blocks. All construction is
 * deferred: the block factory and the property suppliers run only when the register fires.
 */
package io.github.garledor.redstoneextended.setup.registries;

import io.github.garledor.redstoneextended.blocks.ClockCircuitBlock;
import io.github.garledor.redstoneextended.blocks.RedstoneDelayBlock;
import io.github.garledor.redstoneextended.util.BlockAndItemTuple;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class REBlocks {
    /**
     * Must stay above CLOCK_CIRCUIT and REDSTONE_DELAY, whose initialisers call register and would
     * otherwise find this field still null.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "redstoneextended");

    /**
     * Both blocks take their properties from m_284310_ inside a supplier, so a fresh Properties
     * object is built for each block at registration time.
     */
    public static final BlockAndItemTuple<ClockCircuitBlock> CLOCK_CIRCUIT = registerWithItem("clock_circuit", ClockCircuitBlock::new,
            () -> BlockBehaviour.Properties.m_284310_());
    public static final BlockAndItemTuple<RedstoneDelayBlock> REDSTONE_DELAY = registerWithItem("redstone_delay", RedstoneDelayBlock::new,
            () -> BlockBehaviour.Properties.m_284310_());

    public static final <T extends Block> RegistryObject<T> register(String name, Function<BlockBehaviour.Properties, T> block, Supplier<BlockBehaviour.Properties> properties) {
        // properties.get() runs inside the lambda, so the block and its properties are created
        // together when the register fires, not when this method is called.
        return BLOCKS.register(name, () -> block.apply(properties.get()));
    }

    public static final <T extends Block> BlockAndItemTuple<T> registerWithItem(String name, Function<BlockBehaviour.Properties, T> block, Supplier<BlockBehaviour.Properties> blockProperties, Supplier<Item.Properties> itemProperties) {
        RegistryObject<T> blockObject = register(name, block, blockProperties);
        // The item factory calls blockObject.get() lazily, so the item can only be built after the
        // block entry exists. Reusing name gives the item the same id as the block.
        RegistryObject<Item> itemObject = REItems.register(name, itemProps -> new BlockItem(blockObject.get(), itemProps), itemProperties);
        return new BlockAndItemTuple<>(blockObject, itemObject);
    }

    public static final <T extends Block> BlockAndItemTuple<T> registerWithItem(String name, Function<BlockBehaviour.Properties, T> block, Supplier<BlockBehaviour.Properties> blockProperties) {
        // Each item gets a new, default Item.Properties.
        return registerWithItem(name, block, blockProperties, () -> new Item.Properties());
    }
}
