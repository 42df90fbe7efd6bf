// Stand-in for the game's net.minecraft.world.level.Level: block states, block entities and game time of one side.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    /** The client's level, which mirrors each block state that this one sets. */
    public Level mirror;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private long gameTime;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public long m_46467_() {
        return gameTime;
    }

    /**
     * Gives null for a position never set, where the game's Level gives an air state.
     */
    public BlockState getBlockState(BlockPos pos) {
        return states.get(pos);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Makes a fresh empty chunk on each call, where the game returns the chunk loaded at pos.
     */
    public LevelChunk m_46745_(BlockPos pos) {
        return new LevelChunk();
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = states.put(pos, state);
        if (old == null || old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof BaseEntityBlock entityBlock) {
                setBlockEntity(entityBlock.m_142194_(pos, state));
            }
        }
        if (mirror != null) {
            mirror.m_7731_(pos, state, flags);
        }
        // Always true here, while the game's setBlock can give false, such as when the state is
        // unchanged.
        return true;
    }

    public void removeBlock(BlockPos pos) {
        states.remove(pos);
        blockEntities.remove(pos);
        if (mirror != null) {
            mirror.removeBlock(pos);
        }
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }

    /** getSignal: what the block at pos gives when asked from the side that dir points away from. */
    public int m_277185_(BlockPos pos, Direction dir) {
        BlockState state = states.get(pos);
        return state == null ? 0 : state.m_60734_().m_6376_(state, this, pos, dir);
    }

    /** Nothing in the stand-in reacts to a neighbour's change: signals are read when asked. */
    public void m_46672_(BlockPos pos, Block block) {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockState state = states.get(blockEntity.m_58899_());
            BlockEntityTicker ticker = ((BaseEntityBlock) state.m_60734_()).m_142354_(this, state, blockEntity.getType());
            if (ticker != null) {
                ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
            }
        }
    }
}
