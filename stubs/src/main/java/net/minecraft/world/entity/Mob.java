// Stand-in for the game's net.minecraft.world.entity.Mob.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Mob extends Entity {
    protected Mob(Level level) {
        super(level);
    }
}
