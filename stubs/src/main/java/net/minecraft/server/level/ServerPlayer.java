// Stand-in for Minecraft (not the game): a connected player, with a name and permissions.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
	private final String name;
	private final PermissionSet permissions;

	public ServerPlayer(ServerLevel level, String name, PermissionSet permissions) {
		super(null, level, 1.62D);
		this.name = name;
		this.permissions = permissions;
	}

	public void sendSystemMessage(Component message, boolean overlay) {
		// Logged on the level instead of sent to a client.
		level().log("chat", name + ": " + message.getString(), position());
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, permissions);
	}

	@Override
	public String toString() {
		return name;
	}
}
