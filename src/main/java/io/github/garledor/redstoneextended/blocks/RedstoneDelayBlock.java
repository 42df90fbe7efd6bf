/*
 * Defines a flat block that faces a horizontal direction and takes its output strength from the
 * head of a delay queue kept in its RedstoneDelayBlockEntity. The entity's static tick, installed
 * when level.m_5776_() is false, shifts that queue. m_6376_ reports the first run's strength only
 * for the one direction derived from FACING and 0 for all others. Using the block opens a
 * RedstoneDelayMenu and then sends the player the current delay, because the menu is built from
 * the position alone.
 */
package io.github.garledor.redstoneextended.blocks;

import io.github.garledor.redstoneextended.blocks.entities.RedstoneDelayBlockEntity;
import io.github.garledor.redstoneextended.gui.menus.RedstoneDelayMenu;
import io.github.garledor.redstoneextended.network.NetworkManager;
import io.github.garledor.redstoneextended.network.SyncSettingMessage;
import io.github.garledor.redstoneextended.setup.registries.REBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

public class RedstoneDelayBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * A full-width box from height 0 to 2 out of 16. Both m_5940_ and m_7952_ return it, so the
     * two shape queries always agree.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 2, 16);

    public RedstoneDelayBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Default facing is NORTH. There is no power property in the state, because the output
        // lives in the entity's queue.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> stateBuilder) {
        stateBuilder.m_61104_(FACING);
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING comes from the context's m_8125_, a different placement call from the one the
        // clock block uses.
        return this.m_49966_().m_61124_(FACING, context.m_8125_());
    }

    public BlockEntity m_142194_(BlockPos position, BlockState state) {
        return new RedstoneDelayBlockEntity(position, state);
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        return SHAPE;
    }

    public boolean m_7899_(BlockState state) {
        return true;
    }

    public int m_6378_(BlockState state, BlockGetter blockGetter, BlockPos pos, Direction direction) {
        // Delegates to m_6376_, so both signal queries give the same strength.
        return m_6376_(state, blockGetter, pos, direction);
    }

    public int m_6376_(BlockState state, BlockGetter blockGetter, BlockPos pos, Direction direction) {
        // Only the side derived from FACING through m_122424_ carries output; the entity's tick
        // uses that same derived direction when it reads its input.
        if (direction != state.m_61143_(FACING).m_122424_()) {
            return 0; 
        }

        // The strength comes from the entity, not the block state, so a missing entity or an
        // entity of another type yields 0.
        BlockEntity be = blockGetter.m_7702_(pos);
        if (be instanceof RedstoneDelayBlockEntity delayBe) {
            // The check keeps getFirst from throwing, since LinkedList.getFirst throws on an empty
            // list.
            if (!delayBe.queue.isEmpty()) {
                // For example, a queue of [{15,2},{0,1}] outputs 15 until the first run's two
                // steps are used up by ticks, then 0.
                return delayBe.queue.getFirst()[0];
            }
        }
        return 0;
    }

    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns a ticker only when level.m_5776_() is false, and null otherwise.
        if (!level.m_5776_()) {
            return m_152132_(type, REBlockEntities.REDSTONE_DELAY_BLOCK_ENTITY.get(), (tickLevel, tickPos, tickState, tickBe) -> RedstoneDelayBlockEntity.tick(tickLevel, tickPos, tickState, tickBe));
        } else {
            return null; 
        }
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            // If no delay entity is at the position, no screen opens and the final return decides
            // the result.
            if (blockEntity instanceof RedstoneDelayBlockEntity delayBe) {
                Component containerTitle = Component.m_237115_("container.redstoneextended.redstone_delay");
                SimpleMenuProvider menuProvider = new SimpleMenuProvider((id, playerInventory, playerEntity) -> new RedstoneDelayMenu(id, playerInventory, pos), containerTitle);
                NetworkHooks.openScreen((ServerPlayer)player, menuProvider, pos);

                // Only the delay setting is sent, after the screen is opened, with the position
                // and the names "delay" and "redstone_delay".
                NetworkManager.NETWORK.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer)player), new SyncSettingMessage(delayBe.getDelay(), pos, "delay", "redstone_delay"));
                
                // CONSUME ends handling once the screen is open.
                return InteractionResult.CONSUME;
            }
        }
        // Reached when level.f_46443_ is true or no delay entity was found.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
