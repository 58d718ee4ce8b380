/*
 * Server-side effects for a player's anomaly. execute asks NullwakeAnomalyManagerProcedure for the
 * anomaly position and, if there is one, sends reverse-portal particles and a low cave sound
 * there. spawnPresenceParticles draws a smoke figure on whatever block it is given. Both methods
 * do nothing when the player is null or is not in a ServerLevel.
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
 * Marks the player's anomaly with particles and a low sound, and draws figures of smoke that
 * suggest a presence.
 */
public class NullwakeAnomalyEffectProcedure {

    /**
     * Shared by all calls and used only to vary the sound's pitch.
     */
    private static final Random RANDOM = new Random();

    public static void execute(ServerPlayer player) {

        if (player == null)
            return;

        // sendParticles and the broadcast sound below need a ServerLevel, so on any other level
        // nothing happens.
        if (!(player.level() instanceof ServerLevel level))
            return;

        BlockPos anomaly = NullwakeAnomalyManagerProcedure.get(player);

        // nothing to mark without an anomaly
        if (anomaly == null)
            return;

        // Centred on the anomaly block, rising a little above it.
        level.sendParticles(
                ParticleTypes.REVERSE_PORTAL,
                anomaly.getX() + 0.5,
                anomaly.getY() + 1.0,
                anomaly.getZ() + 0.5,
                20,
                0.4,
                0.6,
                0.4,
                0.02
        );

        // A null player as the first argument lets every nearby player hear the sound. The pitch
        // falls in [0.4, 0.6): a nextFloat of 0.5 gives 0.5. The volume of 0.4 keeps it quiet.
        level.playSound(null, anomaly, SoundEvents.AMBIENT_CAVE.value(), SoundSource.AMBIENT, 0.4F, 0.4F + RANDOM.nextFloat() * 0.2F);
    }

    /**
     * A column of smoke about as tall as a player, standing on the given block, with a wider puff
     * at head height.
     */
    public static void spawnPresenceParticles(ServerPlayer player, BlockPos pos) {

        if (player == null || pos == null)
            return;

        if (!(player.level() instanceof ServerLevel level))
            return;

        // Offsetting by 0.5 puts the figure in the middle of the block horizontally.
        double x = pos.getX() + 0.5;
        double z = pos.getZ() + 0.5;

        // body, from the feet up to 1.5 blocks
        for (int i = 0; i < 4; i++) {
            // Four puffs of 4 particles rise at 0.1, 0.55, 1.0 and 1.45 above the block's base.
            // Each is spread 0.12 sideways and has speed 0.
            level.sendParticles(ParticleTypes.SMOKE, x, pos.getY() + 0.1 + i * 0.45, z, 4, 0.12, 0.1, 0.12, 0.0);
        }

        // head
        level.sendParticles(ParticleTypes.SMOKE, x, pos.getY() + 1.75, z, 6, 0.2, 0.15, 0.2, 0.0);
    }
}
