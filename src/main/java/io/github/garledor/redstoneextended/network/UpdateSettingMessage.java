/*
 * Receives a player's request to change one integer setting of a block entity and applies it on
 * the server. The message has the same four-field layout as the client sync message: an int, a
 * position, then two strings. handle checks the sender and then makes the change on the main
 * thread. The blockEntityId string must agree with the actual block entity type at the position,
 * and settingId picks which setter runs: a clock circuit takes "on_setting" or "off_setting", and
 * a delay block takes "delay".
 */
package io.github.garledor.redstoneextended.network;

import com.mojang.logging.LogUtils;

import io.github.garledor.redstoneextended.blocks.entities.ClockCircuitBlockEntity;
import io.github.garledor.redstoneextended.blocks.entities.RedstoneDelayBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

import org.slf4j.Logger;

public class UpdateSettingMessage {

    private static final Logger LOGGER = LogUtils.getLogger();

    private final int newVal;
    private final BlockPos pos;
    private final String settingId;
    private final String blockEntityId;

    public UpdateSettingMessage(int newVal, BlockPos pos, String settingId, String blockEntityId) {
        this.newVal = newVal;
        this.pos = pos;
        this.settingId = settingId;
        this.blockEntityId = blockEntityId;
    }

    /**
     * Must stay in step with decode: int, then pos, then settingId, then blockEntityId.
     */
    public static void encode(UpdateSettingMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.newVal);
        buffer.m_130064_(message.pos);
        buffer.m_130070_(message.settingId);
        buffer.m_130070_(message.blockEntityId);
    }

    public static UpdateSettingMessage decode(FriendlyByteBuf buffer) {
        return new UpdateSettingMessage(buffer.readInt(), buffer.m_130135_(), buffer.m_130277_(), buffer.m_130277_());
    }

    public static void handle(UpdateSettingMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        // Logged on the receiving thread for every packet, before any check on the sender or the
        // target.
        LOGGER.info("Received packet for BE: {} at POS: {} with VALUE: {}", message.blockEntityId, message.pos, message.newVal);
        NetworkEvent.Context ctx = contextSupplier.get();
        ctx.enqueueWork(() -> {
            // getSender is null when the packet did not come from a player connection, and the
            // lambda then returns without doing anything.
            ServerPlayer player = ctx.getSender();
            // The request is dropped when m_20275_, taken at pos with 0.5 added to each of its
            // three coordinate values, exceeds 64.0. The offset measures from the middle of the
            // block rather than its corner.
            if (player == null || player.m_20275_(message.pos.m_123341_() + 0.5D, message.pos.m_123342_() + 0.5D, message.pos.m_123343_() + 0.5D) > 64.0D) return;

            Level level = player.m_9236_();
            BlockEntity be = level.m_7702_(message.pos);
            // Both the instanceof test and the id string must match. For example, "clock_circuit"
            // with "off_setting" and value 40 at a clock circuit calls setOffSetting(40), while
            // the same message aimed at a delay block falls through to the final warning.
            if (be instanceof ClockCircuitBlockEntity clockBe && message.blockEntityId.equals("clock_circuit")) {
                if (message.settingId.equals("on_setting")) {
                    clockBe.setOnSetting(message.newVal);
                } else if (message.settingId.equals("off_setting")) {
                    clockBe.setOffSetting(message.newVal);
                } else {
                    LOGGER.warn("Unknown setting ID '{}' received for ClockCircuitBlockEntity at {}", message.settingId, message.pos);
                }
            } else if (be instanceof RedstoneDelayBlockEntity delayBe && message.blockEntityId.equals("redstone_delay")) {
                if (message.settingId.equals("delay")) {
                    delayBe.setDelay(message.newVal);
                } else {
                    LOGGER.warn("Unknown setting ID '{}' received for RedstoneDelayBlockEntity at {}", message.settingId, message.pos);
                }
            } else {
                // Covers an absent block entity, a block entity of another type, or an id string
                // that disagrees with the type.
                LOGGER.warn("Received UpdateSettingMessage for unknown or mismatched BlockEntity ID: {} at {}", message.blockEntityId, message.pos);
            }
        });
        // Set immediately, so the packet counts as handled even when the queued work later rejects
        // it.
        ctx.setPacketHandled(true);
    }
}
