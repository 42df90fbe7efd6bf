// Stand-in for the game's net.minecraft.world.item.Item.
package net.minecraft.world.item;

public class Item {
    public Item(Item.Properties properties) {
    }

    public static class Properties {
    }
}
