/*
 * Keeps each player's stage in an in-memory map keyed by UUID; a player with no stored value, or a
 * null player, reads as stage 0, which the other procedures treat as inactive.
 */
package net.mcreator.nullwake.procedures;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;

public class NullwakeStageProcedure {

	private static final Map<UUID, Integer> STAGES = new ConcurrentHashMap<>();

	public static void setStage(ServerPlayer player, int stage) {
		if (player == null) {
			return;
		}

		UUID uuid = player.getUUID();

		STAGES.put(uuid, stage);
	}

	public static int getStage(ServerPlayer player) {
		if (player == null) {
			return 0;
		}

		UUID uuid = player.getUUID();

		return STAGES.getOrDefault(uuid, 0);
	}

}
