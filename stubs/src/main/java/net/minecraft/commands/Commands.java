// Stand-in for Minecraft (not the game).
package net.minecraft.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class Commands {
	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public enum CommandSelection {
		/**
		 * Only DEDICATED; the game's enum also has ALL and INTEGRATED.
		 */
		DEDICATED
	}
}
