// Stand-in for Minecraft (not the game).
package net.minecraft.world.level.dimension;

public record DimensionType(int minY) {
}
