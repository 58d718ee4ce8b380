/*
 * Rarely at night, plays one of three quiet sounds at the player, each equally likely: a cave
 * ambience, a faint enderman stare or a respawn anchor depleting.
 */
package net.mcreator.nullwake.procedures;

import java.util.Random;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

public class NullwakeWhisperProcedure {
	private static final Random RANDOM = new Random();

	public static void execute(ServerPlayer player) {
		if (player == null)
			return;

		long time = player.level().getOverworldClockTime() % 24000;
		// Night is time of day 13000 to 22999, so a clock of 37000 gives 13000, which counts as
		// night.
		boolean night = time >= 13000 && time < 23000;

		if (!night)
			return;

		// About one call in 600 gets past this check.
		if (RANDOM.nextInt(600) != 0)
			return;

		int type = RANDOM.nextInt(3);

		switch (type) {
			case 0 -> player.level().playSound(null, player.blockPosition(), SoundEvents.AMBIENT_CAVE.value(), SoundSource.AMBIENT, 0.25F, 0.6F + RANDOM.nextFloat() * 0.3F);
			case 1 -> player.level().playSound(null, player.blockPosition(), SoundEvents.ENDERMAN_STARE, SoundSource.HOSTILE, 0.08F, 0.5F);
			case 2 -> player.level().playSound(null, player.blockPosition(), SoundEvents.RESPAWN_ANCHOR_DEPLETE.value(), SoundSource.AMBIENT, 0.12F, 0.6F + RANDOM.nextFloat() * 0.3F);
		}
	}
}
