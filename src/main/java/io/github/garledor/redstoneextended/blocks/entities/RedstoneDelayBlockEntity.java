/*
 * Holds a delay setting and a queue of signal runs that act as a fixed-length shift register. On
 * each even game time, tick removes one step from the oldest run and appends the strength read
 * through the side derived from FACING. The number of runs varies, but their steps always total
 * delay, and RedstoneDelayBlock reads the oldest run's strength as its output. setDelay validates
 * the value, rebuilds the queue and broadcasts the change, while updateSettingClientSide applies a
 * received value unchecked. Only delay is saved, so loading rebuilds the queue as delay steps of
 * strength 0.
 */
package io.github.garledor.redstoneextended.blocks.entities;

import io.github.garledor.redstoneextended.blocks.RedstoneDelayBlock;
import io.github.garledor.redstoneextended.network.NetworkManager;
import io.github.garledor.redstoneextended.network.SyncSettingMessage;
import io.github.garledor.redstoneextended.setup.registries.REBlockEntities;

import java.util.LinkedList;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.PacketDistributor;

public class RedstoneDelayBlockEntity extends BlockEntity {
    public int delay = 1;
    // Runs of {strength, steps}, oldest first; together they hold delay steps
    public LinkedList<int[]> queue = new LinkedList<>();

    public int getDelay() {
        return delay;
    }

    public void setDelay(int newSetting) {
        // Accepts 1 to 631152000 and ignores a value equal to the current one, so repeating the
        // same setting causes no reset.
        if (newSetting > 0 && newSetting <= 631152000 && delay != newSetting) {
            delay = newSetting;
            // Pending signals are discarded: the queue becomes a single run of strength 0 lasting
            // the new delay.
            resetQueue();
            m_6596_();
            if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
                this.f_58857_.m_46672_(this.f_58858_, m_58900_().m_60734_());
                this.f_58857_.m_46672_(this.f_58858_.m_121945_(m_58900_().m_61143_(RedstoneDelayBlock.FACING)), m_58900_().m_60734_());
                // Sent to every player tracking this chunk, carrying the new delay and the
                // position.
                NetworkManager.NETWORK.send(PacketDistributor.TRACKING_CHUNK.with(() -> this.f_58857_.m_46745_(this.f_58858_)), new SyncSettingMessage(delay, this.f_58858_, "delay", "redstone_delay"));
            }
        }
    }

    public void updateSettingClientSide(String settingId, int newValue) {
        if (settingId.equals("delay")) {
            // No range check and no queue reset here; any id other than "delay" is ignored.
            delay = newValue;
        }
    }

    protected RedstoneDelayBlockEntity(BlockEntityType<?> type, BlockPos position, BlockState state) {
        super(type, position, state);
        // Runs after the field initializers, so the queue starts as [{0,1}], built from the
        // initial delay of 1.
        resetQueue();
    }

    public RedstoneDelayBlockEntity(BlockPos position, BlockState state) {
        this(REBlockEntities.REDSTONE_DELAY_BLOCK_ENTITY.get(), position, state);
    }

    private void resetQueue() {
        queue = new LinkedList<>();
        queue.add(new int[] {0, delay});
    }

    public static void tick(Level level, BlockPos pos, BlockState state, RedstoneDelayBlockEntity be) {
        // Shift the queue once every two game ticks
        if (level.m_46467_() % 2 == 0) {
            int oldValue = be.queue.getFirst()[0];
            // The decrement uses up one step of the oldest run, and an exhausted run is removed.
            // With a delay of 1 this empties the queue, which is why the append below checks
            // isEmpty.
            if (--be.queue.getFirst()[1] == 0) {
                be.queue.removeFirst();
            }
            int input = level.m_277185_(pos.m_121945_(state.m_61143_(RedstoneDelayBlock.FACING).m_122424_()), state.m_61143_(RedstoneDelayBlock.FACING).m_122424_());
            // An input equal to the newest run's strength extends that run instead of adding a new
            // one. Traced with delay 2: [{0,2}] becomes [{0,1},{a,1}] after reading a, then
            // [{a,1},{b,1}], so input a reaches the head one shift later.
            if (!be.queue.isEmpty() && be.queue.getLast()[0] == input) {
                be.queue.getLast()[1]++;
            } else {
                be.queue.addLast(new int[] {input, 1});
            }
            be.m_6596_();
            int currentValue = be.queue.getFirst()[0];
            // Neighbours are notified only when the head strength actually changed.
            if (oldValue != currentValue) {
                level.m_46672_(pos, state.m_60734_());
                BlockPos outputPos = pos.m_121945_(state.m_61143_(RedstoneDelayBlock.FACING));
                level.m_46672_(outputPos, state.m_60734_());
            }
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        delay = tag.m_128451_("delay");

        // A tag without "delay" falls back to 1, whatever the read above returned.
        if (!tag.m_128441_("delay")) {
            delay = 1;
        }

        // The queue is not stored, so after loading the output is 0 for delay shifts.
        resetQueue(); 
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("delay", delay);
    }
}
