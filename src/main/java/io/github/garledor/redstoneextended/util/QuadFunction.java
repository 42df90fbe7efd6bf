/*
 * A function of four arguments that returns one result, usable as a lambda target.
 */
package io.github.garledor.redstoneextended.util;

@FunctionalInterface
public interface QuadFunction<A, B, C, D, R> {
    R apply(A a, B b, C c, D d);
}
