// Stand-in for Minecraft (not the game).
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;

public class Item {
	private final ResourceKey<Item> key;

	public Item(Properties properties) {
		key = Objects.requireNonNull(properties.id, "Item id not set");
	}

	@Override
	public String toString() {
		return key.location().toString();
	}

	public static class Properties {
		private ResourceKey<Item> id;
		EntityType<?> spawnEgg;

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public Properties spawnEgg(EntityType<?> type) {
			this.spawnEgg = type;
			return this;
		}
	}
}
