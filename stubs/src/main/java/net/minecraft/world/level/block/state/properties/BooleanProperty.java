// Stand-in for Minecraft (not the game).
package net.minecraft.world.level.block.state.properties;

public record BooleanProperty(String name) {
}
