/*
 * Runs the behaviour of a presence entity on each call. It finds the nearest living player within
 * 64 blocks and treats that player as watching when the presence lies near the centre of their
 * view. While watched, the presence may stop moving, and once a random stare delay has passed it
 * has a chance to vanish with an effect. While unwatched and within 8 blocks, it may teleport to a
 * standable spot ahead of the player after a random delay; otherwise it paths toward the player.
 * Timers live in five static maps keyed by entity id, and cleanup clears them before the presence
 * discards itself.
 */
package net.mcreator.nullwake.procedures;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.nullwake.entity.NullwakePresenceEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.phys.Vec3;

public class NullwakePresenceBehaviorProcedure {

	private static final Random RANDOM = new Random();

	/**
	 * Bounds for the wait, in ticks, before a close, unwatched presence tries to reposition.
	 */
	private static final long MIN_REPOSITION_DELAY = 60L;
	private static final long MAX_REPOSITION_DELAY = 160L;

	private static final long MIN_STARE_DELAY = 160L;
	private static final long MAX_STARE_DELAY = 300L;

	/**
	 * After a successful reposition, no reposition checks run for this many ticks.
	 */
	private static final long TELEPORT_COOLDOWN = 140L;

	/**
	 * Start of the current close period, start of the current stare, and time of the last
	 * reposition, each keyed by entity id.
	 */
	private static final Map<Integer, Long> CLOSE_TIMES = new ConcurrentHashMap<>();
	private static final Map<Integer, Long> STARE_TIMES = new ConcurrentHashMap<>();
	private static final Map<Integer, Long> TELEPORT_TIMES = new ConcurrentHashMap<>();

	/**
	 * Random delays drawn once per period and kept until that period restarts or ends.
	 */
	private static final Map<Integer, Long> REPOSITION_DELAYS = new ConcurrentHashMap<>();
	private static final Map<Integer, Long> STARE_DELAYS = new ConcurrentHashMap<>();

	public static void execute(NullwakePresenceEntity presence) {
		if (presence == null) {
			return;
		}

		if (!(presence.level() instanceof ServerLevel level)) {
			return;
		}

		ServerPlayer player = findNearestPlayer(presence, level);

		if (player == null) {
			return;
		}

		int id = presence.getId();

		long now = level.getGameTime();

		// Squared distance, so the later check against 64 means 8 blocks.
		double distance = presence.distanceToSqr(player);

		Vec3 look = player.getLookAngle().normalize();
		Vec3 toPresence = presence.position().subtract(player.getEyePosition()).normalize();

		double dot = look.dot(toPresence);

		// The player counts as looking when the presence is close to the centre of view
		boolean playerLooking = dot > 0.85D;

		// Both vectors are unit length, so the dot product is the cosine of the angle between
		// them; 0.85 is roughly 32 degrees off centre.
		if (playerLooking) {
			// putIfAbsent keeps the first time, so the stare builds up across calls.
			STARE_TIMES.putIfAbsent(id, now);

			STARE_DELAYS.putIfAbsent(id, MIN_STARE_DELAY + RANDOM.nextInt((int) (MAX_STARE_DELAY - MIN_STARE_DELAY + 1)));

			long stareStart = STARE_TIMES.get(id);
			long stareDelay = STARE_DELAYS.get(id);

			// Once 160 to 300 ticks of unbroken stare have passed, there is a 1-in-10 chance to
			// vanish; a miss restarts the timer with a fresh delay.
			if (now - stareStart >= stareDelay) {
				if (RANDOM.nextInt(10) == 0) {
					NullwakePresenceEffectProcedure.teleportEffect(
							presence,
							presence.getX(),
							presence.getY(),
							presence.getZ()
					);

					// Entries are removed before discarding so the maps keep no data for a dead
					// id.
					cleanup(id);

					presence.discard();

					return;
				}

				STARE_TIMES.put(id, now);
				STARE_DELAYS.put(id, MIN_STARE_DELAY + RANDOM.nextInt((int) (MAX_STARE_DELAY - MIN_STARE_DELAY + 1)));
			}
		} else {
			// Looking away resets the stare completely.
			STARE_TIMES.remove(id);
			STARE_DELAYS.remove(id);
		}

		if (playerLooking) {
			// The close timer runs only while the presence is not watched.
			CLOSE_TIMES.remove(id);
			REPOSITION_DELAYS.remove(id);
		} else {
			Long lastTeleport = TELEPORT_TIMES.get(id);

			// During the teleport cooldown the close timer neither starts nor resets.
			if (lastTeleport == null || now - lastTeleport >= TELEPORT_COOLDOWN) {
				if (distance <= 64.0D) {
					CLOSE_TIMES.putIfAbsent(id, now);

					REPOSITION_DELAYS.putIfAbsent(id,
							MIN_REPOSITION_DELAY + RANDOM.nextInt((int) (MAX_REPOSITION_DELAY - MIN_REPOSITION_DELAY + 1)));

					long closeStart = CLOSE_TIMES.get(id);
					long repositionDelay = REPOSITION_DELAYS.get(id);

					if (now - closeStart >= repositionDelay) {
						// 15 percent chance; if the roll fails or no spot is found, the close
						// timer restarts with a new delay.
						if (RANDOM.nextInt(100) < 15) {
							boolean moved = reposition(presence, player, level);

							if (moved) {
								TELEPORT_TIMES.put(id, now);

								CLOSE_TIMES.remove(id);

								REPOSITION_DELAYS.remove(id);

								// Returns early, so navigation and facing are skipped for this
								// call.
								return;
							}
						}

						CLOSE_TIMES.put(id, now);

						REPOSITION_DELAYS.put(id,
								MIN_REPOSITION_DELAY + RANDOM.nextInt((int) (MAX_REPOSITION_DELAY - MIN_REPOSITION_DELAY + 1)));
					}
				} else {
					CLOSE_TIMES.remove(id);
					REPOSITION_DELAYS.remove(id);
				}
			}
		}

		PathNavigation navigation = presence.getNavigation();

		if (playerLooking) {
			// While watched, each call has a 1-in-5 chance to halt; horizontal speed is zeroed but
			// vertical speed is kept so gravity still applies.
			if (RANDOM.nextInt(5) == 0) {
				navigation.stop();
				presence.setDeltaMovement(0.0D, presence.getDeltaMovement().y, 0.0D);
			}
		} else {
			// The path toward the player is requested again on every unwatched call.
			navigation.moveTo(player, 1.0D);
		}

		facePlayer(presence, player);
	}

	private static ServerPlayer findNearestPlayer(NullwakePresenceEntity presence, ServerLevel level) {
		ServerPlayer closest = null;

		// Only players strictly within 64 blocks count; dead players are skipped and a tie keeps
		// the earlier player in the list.
		double best = 64.0D * 64.0D;

		for (ServerPlayer player : level.players()) {
			if (!player.isAlive()) {
				continue;
			}

			double distance = presence.distanceToSqr(player);

			if (distance >= best) {
				continue;
			}

			best = distance;
			closest = player;
		}

		return closest;
	}

	private static void facePlayer(NullwakePresenceEntity presence, ServerPlayer player) {
		double dx = player.getX() - presence.getX();
		double dz = player.getZ() - presence.getZ();

		// atan2 measures from the +x axis, and subtracting 90 converts that to yaw where 0 faces
		// +z; a player straight along +z gives 90 - 90 = 0.
		float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;

		presence.setYRot(yaw);
		presence.setYBodyRot(yaw);
		presence.setYHeadRot(yaw);
	}

	// Moves the presence to a standable spot somewhere in front of the player
	private static boolean reposition(NullwakePresenceEntity presence, ServerPlayer player, ServerLevel level) {
		double oldX = presence.getX();
		double oldY = presence.getY();
		double oldZ = presence.getZ();

		Vec3 look = player.getLookAngle().normalize();

		double baseAngle = Math.atan2(look.z, look.x);

		// The offset is between -90 and +90 degrees, so the spot lies in the half plane in front
		// of the player.
		double offset = (RANDOM.nextDouble() - 0.5D) * Math.PI;

		double angle = baseAngle + offset;

		int distance = 10 + RANDOM.nextInt(9);

		int x = player.getBlockX() + (int) Math.round(Math.cos(angle) * distance);
		int z = player.getBlockZ() + (int) Math.round(Math.sin(angle) * distance);

		// Scans downward from 16 blocks above the player and takes the first air block that has
		// air above and a solid block below.
		int startY = player.getBlockY() + 16;
		int minY = level.dimensionType().minY();

		for (int y = startY; y >= minY; y--) {
			BlockPos pos = new BlockPos(x, y, z);

			if (!level.getBlockState(pos).isAir()) {
				continue;
			}

			BlockPos above = pos.above();

			if (!level.getBlockState(above).isAir()) {
				continue;
			}

			BlockPos below = pos.below();

			if (!level.getBlockState(below).isSolid()) {
				continue;
			}

			// Effects play at both the old and new positions, so the departure and the arrival are
			// both visible.
			NullwakePresenceEffectProcedure.teleportEffect(presence, oldX, oldY, oldZ);

			double newX = pos.getX() + 0.5D;
			double newY = pos.getY();
			double newZ = pos.getZ() + 0.5D;

			presence.teleportTo(newX, newY, newZ);
			// Stopping drops the old path so it does not pull the presence back.
			presence.getNavigation().stop();

			NullwakePresenceEffectProcedure.teleportEffect(presence, newX, newY, newZ);

			return true;
		}

		// No standable spot in the column; the caller treats this as a miss.
		return false;
	}

	private static void cleanup(int id) {
		CLOSE_TIMES.remove(id);
		STARE_TIMES.remove(id);
		TELEPORT_TIMES.remove(id);

		REPOSITION_DELAYS.remove(id);
		STARE_DELAYS.remove(id);
	}

}
