// Stand-in for the game's net.minecraft.server.level.ServerPlayer: the player on the server.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public int containerCounter;

    public ServerPlayer(Level level) {
        super(level);
    }
}
