/*
 * Spawns one presence 15 blocks ahead of a player; ModStartTest runs it through the nwspawn
 * command. The entity is built through the registered type, so it gets its default attributes, and
 * is then added to the player's server level.
 */
package net.mcreator.nullwake.procedures;

import net.mcreator.nullwake.entity.NullwakePresenceEntity;
import net.mcreator.nullwake.init.NullwakeModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;

public class NullwakePresenceSpawnProcedure {

	public static void execute(ServerPlayer player) {
		if (player == null) {
			return;
		}

		if (!(player.level() instanceof ServerLevel level)) {
			return;
		}

		// Spawns 15 blocks along the player's horizontal facing, at the player's block height.
		// Terrain there is not checked.
		BlockPos pos = player.blockPosition().relative(player.getDirection(), 15);

		// No spawn callback is passed, and the spawn reason is COMMAND.
		NullwakePresenceEntity entity = NullwakeModEntities.NULLWAKE_PRESENCE.create(
				level,
				null,
				pos,
				EntitySpawnReason.COMMAND,
				true,
				false
		);

		// If create returns null, nothing spawns.
		if (entity == null) {
			return;
		}

		// For example, at yaw 90 (facing west) ModStartTest finds the presence at the player's
		// block offset by (-15, 0, 0).
		level.addFreshEntity(entity);
	}

}
