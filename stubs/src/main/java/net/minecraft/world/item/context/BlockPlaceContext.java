// Stand-in for the game's net.minecraft.world.item.context.BlockPlaceContext: where the placing player looks.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

/**
 * Directions are fixed at construction here, not taken from the player.
 */
public class BlockPlaceContext {
    private final Direction look;
    private final Direction horizontal;

    public BlockPlaceContext(Direction look, Direction horizontal) {
        this.look = look;
        this.horizontal = horizontal;
    }

    public Direction m_7820_() {
        return look;
    }

    public Direction m_8125_() {
        return horizontal;
    }
}
