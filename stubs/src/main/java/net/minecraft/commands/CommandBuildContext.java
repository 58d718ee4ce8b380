// Stand-in for Minecraft (not the game).
package net.minecraft.commands;

public interface CommandBuildContext {
}
