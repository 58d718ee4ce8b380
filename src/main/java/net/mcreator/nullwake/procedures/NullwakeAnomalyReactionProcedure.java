/*
 * While a player is moving, puffs a few smoke particles around their feet through the server
 * level, which sends them to nearby clients.
 */
package net.mcreator.nullwake.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class NullwakeAnomalyReactionProcedure {

    public static void execute(ServerPlayer player) {

        if (player == null)
            return;

        if (!(player.level() instanceof ServerLevel level))
            return;

        // only reacts if player moving
        double speed = player.getDeltaMovement().horizontalDistanceSqr();

        // Squared horizontal speed under 0.01 means under 0.1 blocks per tick, so a still or
        // barely drifting player gets no smoke.
        if (speed < 0.01)
            return;

        // spawn subtle particles
        level.sendParticles(
                ParticleTypes.SMOKE,
                player.getX(),
                player.getY() + 0.15,
                player.getZ(),
                3,
                0.25,
                0.10,
                0.25,
                0.005
        );
    }
}
