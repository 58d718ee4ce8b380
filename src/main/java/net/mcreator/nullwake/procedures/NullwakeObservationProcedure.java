/*
 * Reacts when a player holds their view still. On each call it compares the player's yaw and pitch
 * with the previous call and counts still calls in a per-player ObservationState kept in STATES
 * under the player's UUID. Once the scheduled time has passed, 30 still calls have been counted,
 * 600 ticks have gone by since the last reaction and a roll weighted by stage succeeds, it looks
 * for a block in the line of sight. If one is found, it plays a sound behind the player, plays one
 * at a random distant point, or puffs smoke on that block. The first call for a player only
 * records the angles and sets a 400-tick warm-up.
 */
package net.mcreator.nullwake.procedures;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

public class NullwakeObservationProcedure {

	private static final Map<UUID, ObservationState> STATES = new ConcurrentHashMap<>();

	/**
	 * Per-player values carried between calls.
	 */
	private static class ObservationState {

		float lastYaw;
		float lastPitch;

		boolean initialized = false;

		/**
		 * Counts consecutive calls with rotation of 2 degrees or less on both axes; any larger
		 * turn resets it.
		 */
		int stillTicks = 0;

		long nextEventTick = 0L;
		/**
		 * Starts far in the past so the 600-tick gap never blocks the first reaction.
		 */
		long lastReactionTick = -10000L;
	}

	public static void execute(ServerPlayer player) {
		if (player == null) {
			return;
		}

		if (!(player.level() instanceof ServerLevel level)) {
			return;
		}

		int stage = NullwakeStageProcedure.getStage(player);
		if (stage < 1) {
			return;
		}

		UUID uuid = player.getUUID();

		ObservationState state = STATES.computeIfAbsent(uuid, s -> new ObservationState());

		long now = level.getGameTime();

		if (!state.initialized) {
			state.lastYaw = player.getYRot();
			state.lastPitch = player.getXRot();
			state.initialized = true;
			// The first reaction can come no sooner than 400 ticks after tracking starts.
			state.nextEventTick = now + 400L;
			return;
		}

		float yawDiff = Math.abs(player.getYRot() - state.lastYaw);
		float pitchDiff = Math.abs(player.getXRot() - state.lastPitch);

		// Take the shorter way around when yaw wraps
		if (yawDiff > 180.0F) {
			// For example, a yaw of 350 followed by 10 gives a raw difference of 340, which
			// becomes 20.
			yawDiff = 360.0F - yawDiff;
		}

		boolean moving = yawDiff > 2.0F || pitchDiff > 2.0F;

		// Updated on every call, so each comparison measures one call's turn rather than a drift
		// added up over time.
		state.lastYaw = player.getYRot();
		state.lastPitch = player.getXRot();

		if (moving) {
			state.stillTicks = 0;
		} else {
			state.stillTicks++;
		}

		// The still counter keeps counting during the wait, so a player who is already still can
		// react as soon as the wait ends.
		if (now < state.nextEventTick) {
			return;
		}

		if (state.stillTicks < 30) {
			return;
		}

		if (now - state.lastReactionTick < 600L) {
			return;
		}

		int chance;

		// One chance in 18, 12 or 8 per eligible call for stages 1, 2 and 3 or higher.
		if (stage == 1) {
			chance = 18;
		} else if (stage == 2) {
			chance = 12;
		} else {
			chance = 8;
		}

		// A failed roll does not reschedule, so every following call rolls again while the
		// conditions still hold.
		if (RANDOM.nextInt(chance) != 0) {
			return;
		}

		Vec3 look = player.getLookAngle();

		BlockPos lookedBlock = findLookedAtBlock(level, player, look, 20);

		// Without a block within 20 steps, the next time is rescheduled but lastReactionTick stays
		// unchanged.
		if (lookedBlock == null) {
			scheduleNext(state, now, stage);
			return;
		}

		performReaction(level, player, lookedBlock, stage);

		// stillTicks is not reset, so the next reaction is limited only by scheduleNext and the
		// 600-tick gap.
		state.lastReactionTick = now;

		scheduleNext(state, now, stage);
	}

	private static void performReaction(ServerLevel level, ServerPlayer player, BlockPos lookedBlock, int stage) {
		if (stage == 1) {
			playObservationSound(level, player);
			return;
		}

		if (stage == 2) {
			if (RANDOM.nextBoolean()) {
				playObservationSound(level, player);
			} else {
				playDistantSound(level, player);
			}

			return;
		}

		// Stage 3 and above add a third outcome with equal odds: three smoke particles at the
		// centre of the top face of the looked-at block.
		int type = RANDOM.nextInt(3);

		if (type == 0) {
			playObservationSound(level, player);
		} else if (type == 1) {
			playDistantSound(level, player);
		} else {
			level.sendParticles(
					ParticleTypes.SMOKE,
					lookedBlock.getX() + 0.5D,
					lookedBlock.getY() + 1.0D,
					lookedBlock.getZ() + 0.5D,
					3,
					0.15D,
					0.15D,
					0.15D,
					0.01D
			);
		}
	}

	// Plays a sound behind the player
	private static void playObservationSound(ServerLevel level, ServerPlayer player) {
		Vec3 look = player.getLookAngle();

		// The look vector has unit length, so looking up or down shrinks its x and z parts and
		// brings the sound closer than 6 blocks.
		double x = player.getX() - look.x * 6.0D;
		double y = player.getY() + 0.5D;
		double z = player.getZ() - look.z * 6.0D;

		level.playSound(
				null,
				x,
				y,
				z,
				SoundEvents.AMBIENT_CAVE,
				SoundSource.AMBIENT,
				0.45F,
				0.75F + RANDOM.nextFloat() * 0.35F
		);
	}

	private static void playDistantSound(ServerLevel level, ServerPlayer player) {
		// A random horizontal direction at 10 to 18 blocks from the player.
		double angle = RANDOM.nextDouble() * Math.PI * 2.0D;

		double distance = 10.0D + RANDOM.nextDouble() * 8.0D;

		double x = player.getX() + Math.cos(angle) * distance;
		double y = player.getY() + 0.5D;
		double z = player.getZ() + Math.sin(angle) * distance;

		level.playSound(
				null,
				x,
				y,
				z,
				SoundEvents.AMBIENT_CAVE,
				SoundSource.AMBIENT,
				0.35F,
				0.65F + RANDOM.nextFloat() * 0.40F
		);
	}

	// Steps along the look direction one block at a time until a non-air block is hit
	private static BlockPos findLookedAtBlock(ServerLevel level, ServerPlayer player, Vec3 look, int maxDistance) {
		Vec3 eyes = player.getEyePosition();

		// Samples points 1 to maxDistance units out from the eyes, so thin edges between samples
		// can be missed; liquids are not air and also stop the search.
		for (int i = 1; i <= maxDistance; i++) {
			Vec3 point = eyes.add(
					look.x * i,
					look.y * i,
					look.z * i
			);

			BlockPos pos = BlockPos.containing(point);

			if (!level.getBlockState(pos).isAir()) {
				return pos;
			}
		}

		return null;
	}

	private static void scheduleNext(ObservationState state, long now, int stage) {
		long min;
		long max;

		if (stage == 1) {
			min = 1200L;
			max = 2400L;
		} else if (stage == 2) {
			min = 900L;
			max = 1800L;
		} else {
			min = 600L;
			max = 1500L;
		}

		// The range is inclusive; for stage 2 this is 900 plus nextInt(901), giving 900 to 1800
		// ticks.
		state.nextEventTick = now + min + RANDOM.nextInt((int) (max - min + 1));
	}

	/**
	 * Declared after its use, which works because it is read only inside methods, after the class
	 * has been initialised.
	 */
	private static final Random RANDOM = new Random();

}
