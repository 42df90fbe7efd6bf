/*
 * Holds a clock block's timing: how many steps its output stays on and how many it stays off,
 * where a step is two game ticks. The static tick counts steps in the current phase. When the
 * phase is done, it flips the block's POWERED state and notifies the block in front. The setters
 * filter new values and send each accepted change, as a SyncSettingMessage, to the clients
 * tracking the chunk; on the client it lands in updateSettingClientSide. Both settings go into the
 * saved tag, but the step count does not.
 */
package io.github.garledor.redstoneextended.blocks.entities;

import io.github.garledor.redstoneextended.blocks.ClockCircuitBlock;
import io.github.garledor.redstoneextended.network.NetworkManager;
import io.github.garledor.redstoneextended.network.SyncSettingMessage;
import io.github.garledor.redstoneextended.setup.registries.REBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.PacketDistributor;

public class ClockCircuitBlockEntity extends BlockEntity {
    /**
     * Both phase lengths start at 1, the same default that loading uses for a missing key.
     */
    public int onSetting = 1;
    public int offSetting = 1;
    // Steps spent in the current (on or off) phase
    private int steps = 0;

    public int getOnSetting() {
        return onSetting;
    }

    public int getOffSetting() {
        return offSetting;
    }

    public void setOnSetting(int newSetting) {
        if (takesSetting(onSetting, newSetting)) {
            onSetting = newSetting;
            settingChanged(newSetting, "on_setting");
        }
    }

    public void setOffSetting(int newSetting) {
        if (takesSetting(offSetting, newSetting)) {
            offSetting = newSetting;
            settingChanged(newSetting, "off_setting");
        }
    }

    /**
     * Takes only values in 1..631152000 that differ from the current one. Zero, negatives, values
     * too large and repeats are dropped without marking anything or sending a packet.
     */
    private static boolean takesSetting(int currentSetting, int newSetting) {
        return newSetting > 0 && newSetting <= 631152000 && currentSetting != newSetting;
    }

    private void settingChanged(int newSetting, String settingId) {
        m_6596_();
        // Sends only when the entity has a level and that level is not flagged client-side, so a
        // client applying a sync never echoes it back.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            NetworkManager.NETWORK.send(PacketDistributor.TRACKING_CHUNK.with(() -> this.f_58857_.m_46745_(this.f_58858_)), new SyncSettingMessage(newSetting, this.f_58858_, settingId, "clock_circuit"));
        }
    }

    /**
     * Client end of the sync. It does no range check, and an id other than the two setting ids
     * leaves both settings unchanged.
     */
    public void updateSettingClientSide(String settingId, int newValue) {
        if (settingId.equals("on_setting")) {
            onSetting = newValue;
        } else if (settingId.equals("off_setting")) {
            offSetting = newValue;
        }
    }

    public ClockCircuitBlockEntity(BlockPos position, BlockState state) {
        super(REBlockEntities.CLOCK_CIRCUIT_BLOCK_ENTITY.get(), position, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, ClockCircuitBlockEntity be) {
        // Count once every two game ticks, as the redstone delay shifts its queue
        if (level.m_46467_() % 2 == 0) {
            boolean powered = state.m_61143_(ClockCircuitBlock.POWERED);
            be.steps++;
            // The current phase's length is onSetting while powered and offSetting otherwise.
            // Example: with on 3 and off 2, starting unpowered, the count reaches 2 and turns the
            // output on, then reaches 3 and turns it off again.
            if (be.steps >= (powered ? be.onSetting : be.offSetting)) {
                be.steps = 0;
                level.m_7731_(pos, state.m_61124_(ClockCircuitBlock.POWERED, !powered), 3);
                // Passes the level the position one step toward FACING, which is where the output
                // is aimed, with this block as the source, so that block re-reads the new signal.
                level.m_46672_(pos.m_121945_(state.m_61143_(ClockCircuitBlock.FACING)), state.m_60734_());
            }
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A missing key falls back to 1, so an empty tag resets both settings.
        onSetting = tag.m_128441_("on_setting") ? tag.m_128451_("on_setting") : 1;
        offSetting = tag.m_128441_("off_setting") ? tag.m_128451_("off_setting") : 1;
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        // Uses the same keys that loading reads. Because steps is not saved, a loaded clock starts
        // its phase count at zero.
        super.m_183515_(tag);
        tag.m_128405_("on_setting", onSetting);
        tag.m_128405_("off_setting", offSetting);
    }
}
