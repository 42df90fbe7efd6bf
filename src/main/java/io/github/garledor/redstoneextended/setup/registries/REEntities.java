/*
 * Provides helpers that register entity types on a deferred register and, for mob types, a spawn
 * egg item of the same name through REItems. Each helper returns the registry objects so callers
 * can keep both handles. No entity is registered by this class itself.
 */
package io.github.garledor.redstoneextended.setup.registries;

import net.minecraft.util.Tuple;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class REEntities {
    /**
     * Declared first so that any static field registering through register finds it already
     * initialised.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "redstoneextended");

    public static final <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
        // The builder is captured, and m_20712_ is applied only when the register fires, using the
        // same name as the registry id.
        return ENTITY_TYPES.register(name, () -> builder.m_20712_(name));
    }

    /**
     * T is bounded by Mob because ForgeSpawnEggItem takes a supplier of a mob entity type; the
     * egg's properties come from the caller.
     */
    public static final <T extends Mob> Tuple<RegistryObject<EntityType<T>>, RegistryObject<ForgeSpawnEggItem>> registerWithSpawnEgg(String name, EntityType.Builder<T> entityTypeBuilder, int backgroundColor, int highlightColor, Item.Properties eggProperties) {
        RegistryObject<EntityType<T>> entityTypeObject = register(name, entityTypeBuilder);
        RegistryObject<ForgeSpawnEggItem> spawnEggObject = REItems.registerWithSpawnEgg(name, ForgeSpawnEggItem::new, entityTypeObject, backgroundColor, highlightColor, eggProperties);
        // The Tuple holds the entity type as its first value and the spawn egg as its second.
        return new Tuple<>(entityTypeObject, spawnEggObject);
    }

    /**
     * Same as the overload above, except that REItems supplies a new default Item.Properties for
     * the egg.
     */
    public static final <T extends Mob> Tuple<RegistryObject<EntityType<T>>, RegistryObject<ForgeSpawnEggItem>> registerWithSpawnEgg(String name, EntityType.Builder<T> entityTypeBuilder, int backgroundColor, int highlightColor) {
        RegistryObject<EntityType<T>> entityTypeObject = register(name, entityTypeBuilder);
        RegistryObject<ForgeSpawnEggItem> spawnEggObject = REItems.registerWithSpawnEgg(name, ForgeSpawnEggItem::new, entityTypeObject, backgroundColor, highlightColor);
        return new Tuple<>(entityTypeObject, spawnEggObject);
    }
}
