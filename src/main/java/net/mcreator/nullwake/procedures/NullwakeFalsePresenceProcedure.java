/*
 * Plays fake sounds near a player, such as footsteps, block breaks, a door, a chest or player
 * noises, so that something seems to be moving close by. execute only runs when
 * NullwakeStageProcedure reports stage 1 or higher, the shared cooldown has passed and a 1-in-8
 * roll succeeds. It then picks one of up to nine event methods, and a higher stage widens the
 * pick. Each event method finds its positions with randomPosition or getBehindPosition and sends
 * every sound through playSound. nextEventTick is one static value for all players, so an event
 * for one player also delays events for every other player.
 */
package net.mcreator.nullwake.procedures;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

public class NullwakeFalsePresenceProcedure {

	/**
	 * One shared generator used for every roll in this class.
	 */
	private static final Random RANDOM = new Random();

	/**
	 * Cooldown bounds in game ticks, drawn after each event that fires.
	 */
	private static final long MIN_COOLDOWN = 300L;
	private static final long MAX_COOLDOWN = 900L;

	/**
	 * -1 means no event has fired yet, so the first eligible call is not held back by a cooldown.
	 */
	private static long nextEventTick = -1L;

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

		long worldTime = level.getGameTime();

		if (nextEventTick != -1L && worldTime < nextEventTick) {
			return;
		}

		// The cooldown is set only after an event fires, so a failed roll lets the next call try
		// again.
		if (RANDOM.nextInt(8) != 0) {
			return;
		}

		// Higher stages unlock more kinds of events
		int eventRoll;
		// Stage 1 rolls 0 to 2 (footsteps, distant footsteps, block interaction), stage 2 rolls 0
		// to 5, and stage 3 and above can reach all nine events.
		if (stage == 1) {
			eventRoll = RANDOM.nextInt(3);
		} else if (stage == 2) {
			eventRoll = RANDOM.nextInt(6);
		} else {
			eventRoll = RANDOM.nextInt(9);
		}

		switch (eventRoll) {
			case 0 -> footstepEvent(player, level);
			case 1 -> distantFootsteps(player, level);
			case 2 -> blockInteraction(player, level);
			case 3 -> nearbyPlayerSound(player, level);
			case 4 -> followingFootsteps(player, level);
			case 5 -> investigationEvent(player, level);
			case 6 -> environmentalSound(player, level);
			case 7 -> longDistanceSound(player, level);
			case 8 -> playerActivityChain(player, level);
		}

		// nextInt(601) returns 0 to 600, so the gap is 300 to 900 ticks; for example, at worldTime
		// 1000 a roll of 250 sets nextEventTick to 1550.
		nextEventTick = worldTime + MIN_COOLDOWN + RANDOM.nextInt((int) (MAX_COOLDOWN - MIN_COOLDOWN + 1));
	}

	private static void footstepEvent(ServerPlayer player, ServerLevel level) {
		BlockPos pos = randomPosition(player, 6, 14);

		playSound(level, pos, randomFootstepSound(), 0.45F, 0.80F + RANDOM.nextFloat() * 0.30F);
	}

	private static void distantFootsteps(ServerPlayer player, ServerLevel level) {
		BlockPos pos = randomPosition(player, 14, 25);

		// Plays one to three steps, all at the same position within the same call, so they overlap
		// rather than being spaced out in time.
		int steps = 1 + RANDOM.nextInt(3);

		for (int i = 0; i < steps; i++) {
			playSound(level, pos, randomFootstepSound(), 0.35F, 0.75F + RANDOM.nextFloat() * 0.35F);
		}
	}

	private static void blockInteraction(ServerPlayer player, ServerLevel level) {
		BlockPos pos = randomPosition(player, 8, 20);

		int type = RANDOM.nextInt(4);

		switch (type) {
			case 0 -> {
				playSound(level, pos, sound("block.stone.break"), 0.40F, 0.80F + RANDOM.nextFloat() * 0.30F);
			}

			case 1 -> {
				playSound(level, pos, sound("block.wood.break"), 0.40F, 0.80F + RANDOM.nextFloat() * 0.30F);
			}

			case 2 -> {
				playSound(level, pos, SoundEvents.IRON_DOOR_OPEN, 0.45F, 0.80F + RANDOM.nextFloat() * 0.25F);
			}

			case 3 -> {
				playSound(level, pos, SoundEvents.CHEST_OPEN, 0.35F, 0.90F + RANDOM.nextFloat() * 0.20F);
			}
		}
	}

	private static void nearbyPlayerSound(ServerPlayer player, ServerLevel level) {
		BlockPos pos = randomPosition(player, 5, 12);

		int type = RANDOM.nextInt(3);

		switch (type) {
			case 0 -> playSound(level, pos, SoundEvents.PLAYER_ATTACK_STRONG, 0.25F, 0.80F + RANDOM.nextFloat() * 0.30F);
			case 1 -> playSound(level, pos, SoundEvents.PLAYER_HURT, 0.20F, 0.90F + RANDOM.nextFloat() * 0.20F);
			case 2 -> playSound(level, pos, SoundEvents.PLAYER_BREATH, 0.20F, 0.90F + RANDOM.nextFloat() * 0.20F);
		}
	}

	private static void followingFootsteps(ServerPlayer player, ServerLevel level) {
		// The start point is 8 to 12 blocks behind the player's facing.
		Vec3 behind = getBehindPosition(player, 8 + RANDOM.nextInt(5));

		// Math.floor is used because a plain int cast truncates toward zero: -3.4 would become -3
		// instead of the block at -4.
		BlockPos pos = new BlockPos(
				(int) Math.floor(behind.x),
				(int) Math.floor(behind.y),
				(int) Math.floor(behind.z)
		);

		playSound(level, pos, randomFootstepSound(), 0.40F, 0.80F + RANDOM.nextFloat() * 0.30F);

		// The second step lands at a random point on the ring, not necessarily behind the player.
		BlockPos secondary = randomPosition(player, 10, 16);

		playSound(level, secondary, randomFootstepSound(), 0.30F, 0.80F + RANDOM.nextFloat() * 0.30F);
	}

	private static void investigationEvent(ServerPlayer player, ServerLevel level) {
		BlockPos pos = randomPosition(player, 18, 28);

		playSound(level, pos, randomFootstepSound(), 0.50F, 0.75F + RANDOM.nextFloat() * 0.25F);
	}

	private static void environmentalSound(ServerPlayer player, ServerLevel level) {
		BlockPos pos = randomPosition(player, 10, 22);

		int type = RANDOM.nextInt(3);

		switch (type) {
			case 0 -> playSound(level, pos, SoundEvents.CAVE_VINES_PICK_BERRIES, 0.25F, 0.80F + RANDOM.nextFloat() * 0.40F);
			case 1 -> playSound(level, pos, SoundEvents.WATER_AMBIENT, 0.30F, 0.80F + RANDOM.nextFloat() * 0.30F);
			case 2 -> playSound(level, pos, sound("ambient.cave"), 0.35F, 0.70F + RANDOM.nextFloat() * 0.40F);
		}
	}

	private static void longDistanceSound(ServerPlayer player, ServerLevel level) {
		BlockPos pos = randomPosition(player, 25, 35);

		playSound(level, pos, randomFootstepSound(), 0.25F, 0.75F + RANDOM.nextFloat() * 0.30F);
	}

	private static void playerActivityChain(ServerPlayer player, ServerLevel level) {
		// Both sounds come from the same spot, so a step and a wood break seem to share one
		// source.
		BlockPos pos = randomPosition(player, 10, 18);

		playSound(level, pos, randomFootstepSound(), 0.40F, 0.80F + RANDOM.nextFloat() * 0.30F);

		playSound(level, pos, sound("block.wood.break"), 0.30F, 0.80F + RANDOM.nextFloat() * 0.30F);
	}

	// Picks a point on a ring around the player at the player's height
	private static BlockPos randomPosition(ServerPlayer player, int minRadius, int maxRadius) {
		// The range is inclusive, so (6, 14) gives 6 to 14 blocks; maxRadius below minRadius makes
		// nextInt throw.
		int distance = minRadius + RANDOM.nextInt(maxRadius - minRadius + 1);

		double angle = RANDOM.nextDouble() * Math.PI * 2.0D;

		int x = player.getBlockX() + (int) Math.round(Math.cos(angle) * distance);
		int z = player.getBlockZ() + (int) Math.round(Math.sin(angle) * distance);

		// Keeps the player's block height and does not check the terrain, so the sound can sit
		// inside a wall or in the air.
		int y = player.getBlockY();

		return new BlockPos(x, y, z);
	}

	private static Vec3 getBehindPosition(ServerPlayer player, int distance) {
		// Only the x and z parts of the unit look vector are used, so a steep pitch shrinks the
		// offset; looking straight down puts the point at the player.
		Vec3 look = player.getLookAngle().normalize();

		return new Vec3(
				player.getX() - look.x * distance,
				player.getY(),
				player.getZ() - look.z * distance
		);
	}

	private static SoundEvent randomFootstepSound() {
		// Four outcomes with equal chance; default covers 3.
		int type = RANDOM.nextInt(4);

		return switch (type) {
			case 0 -> sound("block.stone.step");

			case 1 -> sound("block.deepslate.step");

			case 2 -> sound("block.grass.step");

			default -> sound("block.wood.step");
		};
	}

	private static SoundEvent sound(String id) {
		return BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse(id));
	}

	private static void playSound(ServerLevel level, BlockPos pos, SoundEvent sound, float volume, float pitch) {
		// Skips any lookup that produced no sound event.
		if (sound == null) {
			return;
		}

		// Passing null as the player sends the sound to every nearby listener, including the
		// target, on the ambient channel.
		level.playSound(null, pos, sound, SoundSource.AMBIENT, volume, pitch);
	}

}
