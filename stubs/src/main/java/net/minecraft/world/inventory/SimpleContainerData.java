// Stand-in for the game's net.minecraft.world.inventory.SimpleContainerData: a menu's synced ints, none here.
package net.minecraft.world.inventory;

public class SimpleContainerData {
    public SimpleContainerData(int size) {
    }
}
