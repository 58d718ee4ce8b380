// Stand-in for Minecraft (not the game): who runs a command, and what they may do.
package net.minecraft.commands;

import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
	private final Entity entity;
	private final PermissionSet permissions;

	public CommandSourceStack(Entity entity, PermissionSet permissions) {
		this.entity = entity;
		this.permissions = permissions;
	}

	public Entity getEntity() {
		return entity;
	}

	public PermissionSet permissions() {
		return permissions;
	}
}
