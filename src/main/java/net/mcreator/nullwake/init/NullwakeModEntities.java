/*
 * Builds the presence entity type, registers it as nullwake:nullwake_presence and keeps it in a
 * static field. The spawn egg, the spawn procedure and the renderer lookup all read that field,
 * and it stays null until load runs.
 */
package net.mcreator.nullwake.init;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.mcreator.nullwake.NullwakeMod;
import net.mcreator.nullwake.entity.NullwakePresenceEntity;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class NullwakeModEntities {
	/**
	 * Assigned only by load and read by other classes afterwards.
	 */
	public static EntityType<NullwakePresenceEntity> NULLWAKE_PRESENCE;

	/**
	 * Registers the presence, player-sized, with its default attributes. A living entity without
	 * them cannot be created.
	 */
	public static void load() {
		ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(NullwakeMod.MODID, "nullwake_presence"));
		NULLWAKE_PRESENCE = Registry.register(BuiltInRegistries.ENTITY_TYPE, key,
				EntityType.Builder.<NullwakePresenceEntity>of(NullwakePresenceEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f).build(key));
		FabricDefaultAttributeRegistry.register(NULLWAKE_PRESENCE, NullwakePresenceEntity.createAttributes());
	}
}
