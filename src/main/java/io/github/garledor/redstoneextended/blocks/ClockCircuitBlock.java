/*
 * Defines a block that stores FACING and POWERED in its block state, creates a
 * ClockCircuitBlockEntity for its position, and attaches that entity's static tick as its ticker
 * when level.m_5776_() is false. Its two signal methods read only the block state. Both return 15
 * when POWERED is true and the queried direction matches the one FACING yields through m_122424_,
 * and 0 otherwise. Using the block while level.f_46443_ is false opens a ClockCircuitMenu for the
 * player. It then sends that player the entity's on and off settings, since the menu is built from
 * the position alone.
 */
package io.github.garledor.redstoneextended.blocks;

import com.mojang.logging.LogUtils;

import io.github.garledor.redstoneextended.blocks.entities.ClockCircuitBlockEntity;
import io.github.garledor.redstoneextended.gui.menus.ClockCircuitMenu;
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
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

import org.slf4j.Logger;

public class ClockCircuitBlock extends BaseEntityBlock {
    /**
     * Both properties must be listed in m_7926_, because the constructor sets them on the default
     * state.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    private static final Logger LOGGER = LogUtils.getLogger();

    public ClockCircuitBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces NORTH and is unpowered, so a fresh state emits 0 on every side
        // until POWERED is set.
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(POWERED, false));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> stateBuilder) {
        stateBuilder.m_61104_(FACING, POWERED);
    }

    /**
     * Only FACING is taken from the placement context, through m_7820_; POWERED keeps its default
     * of false.
     */
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_7820_());
    }

    public BlockEntity m_142194_(BlockPos position, BlockState state) {
        return new ClockCircuitBlockEntity(position, state);
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public boolean m_7899_(BlockState state) {
        return true;
    }

    /**
     * Delegates to m_6376_, so both signal queries always give the same strength.
     */
    public int m_6378_(BlockState state, BlockGetter blockGetter, BlockPos pos, Direction direction) {
        return m_6376_(state, blockGetter, pos, direction);
    }

    public int m_6376_(BlockState state, BlockGetter blockGetter, BlockPos pos, Direction direction) {
        // Output is full strength or nothing. For example, with POWERED true and FACING north, 15
        // is returned only for the direction north yields through m_122424_; every other
        // direction, and any unpowered state, gives 0.
        return state.m_61143_(POWERED) && direction == state.m_61143_(FACING).m_122424_() ? 15 : 0;
    }

    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // A ticker is returned only when level.m_5776_() is false; the null in the other branch
        // means no ticking in that level.
        if (!level.m_5776_()) {
            // The lambda forwards the generic arguments to ClockCircuitBlockEntity.tick, and
            // m_152132_ receives both the requested type and the registered clock type to match.
            return m_152132_(type, REBlockEntities.CLOCK_CIRCUIT_BLOCK_ENTITY.get(), (tickLevel, tickPos, tickState, tickBe) -> ClockCircuitBlockEntity.tick(tickLevel, tickPos, tickState, tickBe));
        } else {
            return null;
        }
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            // If the position holds no clock entity, no menu opens and control falls through to
            // the final return.
            if (blockEntity instanceof ClockCircuitBlockEntity clockBe) {
                Component containerTitle = Component.m_237115_("container.redstoneextended.clock_circuit");
                // The menu factory captures only pos and reads nothing from the entity, which is
                // why the settings are sent separately below.
                SimpleMenuProvider menuProvider = new SimpleMenuProvider((id, playerInventory, playerEntity) -> new ClockCircuitMenu(id, playerInventory, pos), containerTitle);
                NetworkHooks.openScreen((ServerPlayer)player, menuProvider, pos);

                // One message is sent per setting, after the screen is opened, each carrying the
                // current value, the position, the setting name and the block name.
                NetworkManager.NETWORK.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer)player), new SyncSettingMessage(clockBe.getOnSetting(), pos, "on_setting", "clock_circuit"));
                NetworkManager.NETWORK.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer)player), new SyncSettingMessage(clockBe.getOffSetting(), pos, "off_setting", "clock_circuit"));

                // CONSUME ends handling once the screen is open.
                return InteractionResult.CONSUME; 
            }
        }
        // Reached when level.f_46443_ is true or no clock entity was found; m_19078_ picks the
        // result from that same flag.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
