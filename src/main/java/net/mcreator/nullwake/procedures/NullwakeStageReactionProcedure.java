/*
 * Rarely at night, for stage 1 or higher, picks a random column within 6 blocks of the player and
 * finds the first non-empty block at or below the player's height. If the spot above it is empty,
 * stage 1 places deepslate there and higher stages play a low cave sound at the player.
 */
package net.mcreator.nullwake.procedures;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Blocks;

public class NullwakeStageReactionProcedure {
	private static final Random RANDOM = new Random();

	public static void execute(ServerPlayer player, int stage) {
		if (player == null)
			return;

		long time = player.level().getOverworldClockTime() % 24000;
		// The clock modulo 24000 is the time of day, and 13000 to 22999 counts as night.
		boolean night = time >= 13000 && time < 23000;

		if (!night)
			return;

		if (stage < 1)
			return;

		// About one call in 120 gets past this check.
		if (RANDOM.nextInt(120) != 0)
			return;

		// nextInt(13) - 6 gives an offset from -6 to 6.
		int dx = RANDOM.nextInt(13) - 6;
		int dz = RANDOM.nextInt(13) - 6;

		BlockPos pos = new BlockPos(player.getBlockX() + dx, player.getBlockY(), player.getBlockZ() + dz);

		// drop down to the first solid block
		while (player.level().isEmptyBlock(pos) && pos.getY() > -64)
			pos = pos.below();

		BlockPos place = pos.above();

		if (!player.level().isEmptyBlock(place))
			return;

		if (stage == 1) {
			player.level().setBlock(place, Blocks.DEEPSLATE.defaultBlockState(), 3);
		} else {
			player.level().playSound(null, player.blockPosition(), SoundEvents.AMBIENT_CAVE.value(), SoundSource.AMBIENT, 0.3F, 0.5F + RANDOM.nextFloat() * 0.4F);
		}
	}
}
