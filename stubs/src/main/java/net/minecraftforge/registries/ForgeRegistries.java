// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries: the keys of the registries the mod fills.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    /**
     * These fields are registry keys here, whereas Forge's ForgeRegistries holds the registries
     * themselves and keeps their keys in ForgeRegistries.Keys.
     */
    public static final ResourceKey<Registry<Block>> BLOCKS = key("block");
    public static final ResourceKey<Registry<Item>> ITEMS = key("item");
    public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = key("entity_type");
    public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPES = key("block_entity_type");
    public static final ResourceKey<Registry<MenuType<?>>> MENU_TYPES = key("menu");

    private static <T> ResourceKey<Registry<T>> key(String name) {
        return new ResourceKey<>(new ResourceLocation("minecraft", name));
    }
}
