// Stand-in for the game's net.minecraft.world.level.chunk.LevelChunk: the stand-in's one player tracks every chunk.
package net.minecraft.world.level.chunk;

public class LevelChunk {
}
