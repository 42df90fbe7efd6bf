// Stand-in for the game's net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack();
}
