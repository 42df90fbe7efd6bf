/*
 * Carries one integer setting change for a block entity to the client and applies it there. encode
 * and decode write and read the value, the position, the setting id and the block entity id in the
 * same order. handle queues the work, finds the block entity at the position in the client-side
 * world, and calls updateSettingClientSide only when both the block entity's type and the
 * blockEntityId string agree.
 */
package io.github.garledor.redstoneextended.network;

import com.mojang.logging.LogUtils;

import io.github.garledor.redstoneextended.blocks.entities.ClockCircuitBlockEntity;
import io.github.garledor.redstoneextended.blocks.entities.RedstoneDelayBlockEntity;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

import org.slf4j.Logger;

public class SyncSettingMessage {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The new setting value, which the handler passes through unchanged.
     */
    private final int val;
    private final BlockPos pos;
    private final String settingId;
    private final String blockEntityId;

    public SyncSettingMessage(int newValue, BlockPos pos, String settingId, String blockEntityId) {
        this.val = newValue;
        this.pos = pos;
        this.settingId = settingId;
        this.blockEntityId = blockEntityId;
    }

    /**
     * The order of writes here is the wire format, and decode must read in exactly this sequence.
     */
    public static void encode(SyncSettingMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.val);
        buffer.m_130064_(message.pos);
        buffer.m_130070_(message.settingId);
        buffer.m_130070_(message.blockEntityId);
    }

    public static SyncSettingMessage decode(FriendlyByteBuf buffer) {
        // Java evaluates constructor arguments left to right, so the reads happen in the order
        // encode wrote them, and the two string reads map to settingId and then blockEntityId.
        return new SyncSettingMessage(buffer.readInt(), buffer.m_130135_(), buffer.m_130277_(), buffer.m_130277_());
    }

    public static void handle(SyncSettingMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context ctx = contextSupplier.get();
        // enqueueWork defers the lookup to the main thread, where block entities may be touched;
        // the lambda runs later, possibly after setPacketHandled below.
        ctx.enqueueWork(() -> {

            // When f_91073_ is null the packet is dropped without any log.
            if (Minecraft.m_91087_().f_91073_ != null) {
                BlockEntity be = Minecraft.m_91087_().f_91073_.m_7702_(message.pos);
                if (be instanceof ClockCircuitBlockEntity clientBe) {
                    // A clock circuit reached with a blockEntityId other than "clock_circuit" is
                    // ignored silently, and only an unknown settingId is logged. For example,
                    // value 20 with "on_setting" ends up as updateSettingClientSide("on_setting",
                    // 20).
                    if (message.blockEntityId.equals("clock_circuit")) {
                        if (message.settingId.equals("on_setting")) {
                            clientBe.updateSettingClientSide("on_setting", message.val);
                        } else if (message.settingId.equals("off_setting")) {
                            clientBe.updateSettingClientSide("off_setting", message.val);
                        } else {
                            LOGGER.warn("Something's wrong with SyncSettingMessage!");
                        }
                    }
                } else if (be instanceof RedstoneDelayBlockEntity delayBe) {
                    if (message.blockEntityId.equals("redstone_delay")) {
                        if (message.settingId.equals("delay")) {
                            delayBe.updateSettingClientSide("delay", message.val);
                        } else {
                            LOGGER.warn("Something's wrong with SyncSettingMessage!");
                        }
                    }
                }
            }
        });
        // Marks the packet as consumed right away, whether or not the queued work has run yet.
        ctx.setPacketHandled(true);
    }
}
