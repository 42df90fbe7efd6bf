// Stand-in for the game's net.minecraft.world.level.block.entity.BlockEntity: data kept at a block's position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private final BlockState state;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.state = state;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public void setLevel(Level level) {
        f_58857_ = level;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    /** getBlockState: the state the block entity was made with. */
    public BlockState m_58900_() {
        return state;
    }

    /** setChanged: the game marks the chunk to be saved; the stand-in saves every block entity. */
    public void m_6596_() {
    }

    public void m_142466_(CompoundTag tag) {
    }

    public void m_183515_(CompoundTag tag) {
    }
}
