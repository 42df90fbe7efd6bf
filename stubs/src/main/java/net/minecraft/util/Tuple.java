// Stand-in for the game's net.minecraft.util.Tuple: a pair.
package net.minecraft.util;

public record Tuple<A, B>(A a, B b) {
}
