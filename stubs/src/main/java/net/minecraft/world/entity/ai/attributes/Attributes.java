// Stand-in for Minecraft (not the game).
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
	public static final Holder<Attribute> MAX_HEALTH = register("max_health");
	public static final Holder<Attribute> MOVEMENT_SPEED = register("movement_speed");

	/**
	 * Unlike the game, this registers nothing.
	 */
	private static Holder<Attribute> register(String name) {
		Attribute attribute = new Attribute(name);
		return () -> attribute;
	}
}
