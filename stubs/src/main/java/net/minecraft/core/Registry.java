// Stand-in for the game's net.minecraft.core.Registry: names the kind of a registry key.
package net.minecraft.core;

public interface Registry<T> {
}
