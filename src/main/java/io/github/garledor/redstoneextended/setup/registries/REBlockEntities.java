/*
 * Declares the mod's block entity types on a deferred register and ties each one to the blocks it
 * may belong to. register builds a supplier that resolves the block registry objects only when the
 * register fires. The referenced REBlocks entries must therefore already exist by then.
 */
package io.github.garledor.redstoneextended.setup.registries;

import io.github.garledor.redstoneextended.blocks.entities.ClockCircuitBlockEntity;
import io.github.garledor.redstoneextended.blocks.entities.RedstoneDelayBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class REBlockEntities {
    /**
     * Declared before the fields below because static initialisers run in source order, and
     * register would otherwise see a null register.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "redstoneextended");

    public static final RegistryObject<BlockEntityType<ClockCircuitBlockEntity>> CLOCK_CIRCUIT_BLOCK_ENTITY = register(
            "clock_circuit", ClockCircuitBlockEntity::new, REBlocks.CLOCK_CIRCUIT.getBlock());

    public static final RegistryObject<BlockEntityType<RedstoneDelayBlockEntity>> REDSTONE_DELAY_BLOCK_ENTITY = register(
            "redstone_delay", RedstoneDelayBlockEntity::new, REBlocks.REDSTONE_DELAY.getBlock());

    @SafeVarargs
    public static final <T extends BlockEntity, S extends Block> RegistryObject<BlockEntityType<T>> register(String name, BlockEntityType.BlockEntitySupplier<T> blockEntity, RegistryObject<S>... validBlockRegistryObjects) {
        // registryObjectsToBlocks is called inside the lambda rather than here, because calling
        // get on a RegistryObject before its entry is registered fails.
        return BLOCK_ENTITY_TYPES.register(name, () -> BlockEntityType.Builder.m_155273_(blockEntity, registryObjectsToBlocks(validBlockRegistryObjects)).m_58966_(null));
    }

    @SafeVarargs
    private static final <T extends Block> Block[] registryObjectsToBlocks(RegistryObject<T>... objects) {
        // The output keeps the input order, and an empty varargs call yields an empty array.
        Block[] blocks = new Block[objects.length];
        for (int i = 0; i < objects.length; i++) {
            blocks[i] = objects[i].get();
        }
        return blocks;
    }
}
