// Stand-in for the game's net.minecraft.world.inventory.AbstractContainerMenu: an open menu of one type.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    public abstract ItemStack m_7648_(Player player, int slotIndex);

    public abstract boolean m_6875_(Player player);

    /** Whether the block still stands at the access's position; the stand-in's player has no position to be near. */
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        BlockState state = access.level.getBlockState(access.pos);
        return state != null && state.m_60734_() == block;
    }
}
