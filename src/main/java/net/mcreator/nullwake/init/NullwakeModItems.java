/*
 * Registers one spawn egg for the presence as nullwake:nullwake_presence_spawn_egg and keeps it in
 * a static field. ModStartTest finds that item listed in the spawn-egg creative tab.
 */
package net.mcreator.nullwake.init;

import net.mcreator.nullwake.NullwakeMod;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public class NullwakeModItems {
	public static Item NULLWAKE_PRESENCE_SPAWN_EGG;

	/**
	 * Reads NullwakeModEntities.NULLWAKE_PRESENCE, so the entities must be loaded first.
	 */
	public static void load() {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(NullwakeMod.MODID, "nullwake_presence_spawn_egg"));
		// setId gets the same key that register uses. spawnEgg binds the egg to whatever entity
		// type the field holds at this moment, which is why the entities must be loaded first.
		NULLWAKE_PRESENCE_SPAWN_EGG = Registry.register(BuiltInRegistries.ITEM, key, new SpawnEggItem(new Item.Properties().setId(key).spawnEgg(NullwakeModEntities.NULLWAKE_PRESENCE)));
	}
}
