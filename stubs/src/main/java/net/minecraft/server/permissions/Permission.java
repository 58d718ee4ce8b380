// Stand-in for Minecraft (not the game).
package net.minecraft.server.permissions;

public record Permission(String name) {
}
