// Stand-in for Minecraft (not the game).
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends Item {
	private final EntityType<?> type;

	public SpawnEggItem(Properties properties) {
		super(properties);
		this.type = properties.spawnEgg;
	}

	public EntityType<?> getType() {
		return type;
	}

	/**
	 * Unlike the game, this appends the spawned entity type.
	 */
	@Override
	public String toString() {
		return super.toString() + " (spawn egg of " + type + ")";
	}
}
