/*
 * Registers items on a deferred register. It offers a generic helper that builds any item from a
 * properties supplier, plus spawn egg helpers used by REEntities. Every factory call is wrapped in
 * a supplier, so items are created only when the register fires.
 */
package io.github.garledor.redstoneextended.setup.registries;

import io.github.garledor.redstoneextended.util.QuadFunction;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class REItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "redstoneextended");

    /**
     * properties.get() is evaluated inside the lambda, so each item receives its properties at
     * creation time.
     */
    public static final <T extends Item> RegistryObject<T> register(String name, Function<Item.Properties, T> item, Supplier<Item.Properties> properties) {
        return ITEMS.register(name, () -> item.apply(properties.get()));
    }

    public static final <T extends Mob> RegistryObject<ForgeSpawnEggItem> registerWithSpawnEgg(String name, QuadFunction<Supplier<EntityType<T>>, Integer,
            Integer, Item.Properties, ForgeSpawnEggItem> spawnEgg, RegistryObject<EntityType<T>> entityType, int backgroundColor, int highlightColor, Item.Properties properties) {
        // entityType::get gives the egg a supplier instead of the entity type itself, so the type
        // is resolved only when the egg asks for it. The properties object passed in is captured
        // as is.
        return ITEMS.register(name, () -> spawnEgg.apply(entityType::get, backgroundColor, highlightColor, properties));
    }

    public static final <T extends Mob> RegistryObject<ForgeSpawnEggItem> registerWithSpawnEgg(String name, QuadFunction<Supplier<EntityType<T>>, Integer,
            Integer, Item.Properties, ForgeSpawnEggItem> spawnEgg, RegistryObject<EntityType<T>> entityType, int backgroundColor, int highlightColor) {
        // This Item.Properties is built at call time, before the register fires, and is then
        // captured by the overload above.
        return registerWithSpawnEgg(name, spawnEgg, entityType, backgroundColor, highlightColor, new Item.Properties());
    }
}
