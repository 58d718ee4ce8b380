// Stand-in for Minecraft (not the game).
package net.minecraft.core;

@FunctionalInterface
public interface Holder<T> {
	T value();
}
