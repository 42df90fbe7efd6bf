/*
 * Builds a container menu with no item slots, bound to the redstone delay block entity at a given
 * position. Both other constructors lead into the four-argument one. The FriendlyByteBuf
 * constructor gets its BlockPos from the buffer through m_130135_. The four-argument constructor
 * takes the level from the inventory through f_35978_ and looks up the block entity at that
 * position. m_6875_ uses that block entity and the redstone delay block to decide whether the menu
 * stays valid. getBlockEntity hands the same object to the screen, which reads the delay from it.
 */
package io.github.garledor.redstoneextended.gui.menus;

import io.github.garledor.redstoneextended.blocks.entities.RedstoneDelayBlockEntity;
import io.github.garledor.redstoneextended.setup.registries.REBlocks;
import io.github.garledor.redstoneextended.setup.registries.REMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Menu for a redstone delay block entity; it has no item slots.
 */
public class RedstoneDelayMenu extends AbstractContainerMenu
{
    public final RedstoneDelayBlockEntity blockEntity;
    private final Level level;

    public RedstoneDelayMenu(int windowId, Inventory playerInventory, BlockPos pos)
    {
        this(windowId, playerInventory, pos, new SimpleContainerData(0));
    }

    public RedstoneDelayMenu(int windowId, Inventory playerInventory, BlockPos pos, SimpleContainerData redstoneDelayData)
    {
        super(REMenus.REDSTONE_DELAY_MENU.get(), windowId);
        level = playerInventory.f_35978_.m_9236_();
        BlockEntity blockEntity = level.m_7702_(pos);
        // A missing block entity at pos, or one of another type, leaves this null.
        this.blockEntity = blockEntity instanceof RedstoneDelayBlockEntity ? (RedstoneDelayBlockEntity) blockEntity : null;
    }

    public RedstoneDelayMenu(int windowId, Inventory playerInventory, FriendlyByteBuf extraData)
    {
        this(windowId, playerInventory, extraData.m_130135_(), new SimpleContainerData(0));
    }

    @Override
    public ItemStack m_7648_(Player player, int slotIndex)
    {
        // With no slots there is never anything to move.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player)
    {
        // A null block entity makes the menu invalid straight away, so m_38889_ is only reached
        // with a real position.
        if(blockEntity != null)
        {
            ContainerLevelAccess levelAccess = ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_());
            // Validity is left to the inherited m_38889_, checked against the redstone delay block
            // at the block entity's own position.
            return m_38889_(levelAccess, player, REBlocks.REDSTONE_DELAY.getBlock().get());
        }
        return false;
    }

    public RedstoneDelayBlockEntity getBlockEntity() 
    {
        return blockEntity;
    }
}
