/*
 * Draws a ring of portal particles two blocks out from the player's anomaly and plays a deeper
 * cave sound at it. The anomaly position comes from NullwakeAnomalyManagerProcedure. Nothing
 * happens for a null player, a non-server level or a player without an anomaly.
 */
package net.mcreator.nullwake.procedures;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

/**
 * Sends a pulse out from the player's anomaly: a ring of particles and a low sound.
 */
public class NullwakeAnomalyPulseProcedure {

    private static final Random RANDOM = new Random();

    public static void execute(ServerPlayer player) {

        if (player == null)
            return;

        if (!(player.level() instanceof ServerLevel level))
            return;

        BlockPos anomaly = NullwakeAnomalyManagerProcedure.get(player);

        if (anomaly == null)
            return;

        // 12 points on a ring 2 blocks out, just above the anomaly's floor
        for (int i = 0; i < 12; i++) {

            // Twelve equal steps of 30 degrees. For example, i = 3 gives an angle of π/2, which
            // puts the point at z + 0.5 + 2, straight +Z of the block centre. AnomalyTest checks
            // that every point is exactly 2 blocks from that centre horizontally.
            double angle = Math.PI * 2.0 * i / 12;

            level.sendParticles(
                    ParticleTypes.PORTAL,
                    anomaly.getX() + 0.5 + Math.cos(angle) * 2.0,
                    anomaly.getY() + 0.2,
                    anomaly.getZ() + 0.5 + Math.sin(angle) * 2.0,
                    2,
                    0.05,
                    0.05,
                    0.05,
                    0.0
            );
        }

        // The pitch falls in [0.3, 0.4), lower than the effect's range of [0.4, 0.6), and the
        // volume is 0.5.
        level.playSound(null, anomaly, SoundEvents.AMBIENT_CAVE.value(), SoundSource.AMBIENT, 0.5F, 0.3F + RANDOM.nextFloat() * 0.1F);
    }
}
