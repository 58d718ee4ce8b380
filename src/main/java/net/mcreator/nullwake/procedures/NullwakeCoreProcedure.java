/*
 * Drives each player's Nullwake progression: every 10 game ticks it measures horizontal travel,
 * counts night and below-sea-level samples, raises a stage from 0 to 3 when thresholds are met and
 * reports it to the stage procedure. It then ages and acts on the player's anomaly and runs the
 * other procedures in a fixed order. Progress lives in an in-memory map keyed by player UUID.
 */
package net.mcreator.nullwake.procedures;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.nullwake.event.PlayerEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class NullwakeCoreProcedure {

    public static boolean eventResult = true;

    /**
     * One state per player UUID, created on the player's first sampled tick.
     */
    private static final Map<UUID, PlayerState> STATES = new ConcurrentHashMap<>();

    // registers the end-of-tick handler
    public NullwakeCoreProcedure() {
        // load event
		PlayerEvents.END_PLAYER_TICK.register(entity -> {
            // Each constructor call registers another handler, so the class must be created only
            // once, as the procedures loader does.
            execute(entity);
        });
    }

    public static void execute(Entity entity) {

        if (entity == null)
            return;

        if (!(entity instanceof ServerPlayer player))
            return;

        // Game time is shared by the whole level, so all players are sampled on the same ticks;
        // each exposure count below is a number of these 10-tick samples.
        long gameTime = player.level().getGameTime();

        // run once every 10 ticks
        if (gameTime % 10 != 0)
            return;

        UUID uuid = player.getUUID();

        PlayerState state = STATES.computeIfAbsent(uuid, key -> new PlayerState());

        // movement tracking
        double x = player.getX();
        double z = player.getZ();

        // The first sample only records the position, so the jump from the default 0, 0 is not
        // counted as travel.
        if (state.initialized) {

            double dx = x - state.lastX;
            double dz = z - state.lastZ;

            double distance = Math.sqrt(dx * dx + dz * dz);

            // only count real movement
            if (distance > 0.05) {
                // Travel is in tenths of a block: moving 1.26 blocks adds round(12.6) = 13, while
                // moves of 0.05 or less are dropped.
                state.travel += Math.round(distance * 10);
            }
        }

        state.lastX = x;
        state.lastZ = z;
        state.initialized = true;

        // environment tracking
        long time = player.level().getOverworldClockTime() % 24000L;

        boolean night = time >= 13000 && time < 23000;

        boolean underground = player.getY() < player.level().getSeaLevel();

        if (night)
            state.nightExposure++;

        if (underground)
            state.undergroundExposure++;

        // stage progression

        if (state.stage < 1 && state.travel >= 1000) {
            // Stage 1 needs 1000 tenths, about 100 blocks of travel.
            state.stage = 1;
            NullwakeStageProcedure.setStage(player, state.stage);
        }

        // Stage 2 needs about 500 blocks and 600 night samples (6000 night ticks); the checks are
        // separate ifs, so one sample can jump more than one stage, and a stage never drops.
        if (state.stage < 2 && state.travel >= 5000 && state.nightExposure >= 600) {
            state.stage = 2;
            NullwakeStageProcedure.setStage(player, state.stage);
        }

        // Stage 3 also needs 600 underground samples, about 6000 ticks below sea level.
        if (state.stage < 3 && state.travel >= 15000 && state.nightExposure >= 1800 && state.undergroundExposure >= 600) {
            state.stage = 3;
            NullwakeStageProcedure.setStage(player, state.stage);
        }

        // The position is read before tick, so an anomaly that expires on this call still gets
        // this round of effects.
        BlockPos anomaly = NullwakeAnomalyManagerProcedure.get(player);
        NullwakeAnomalyManagerProcedure.tick(player);

        if (anomaly != null) {
            NullwakeAnomalyReactionProcedure.execute(player);
            NullwakeAnomalySpreadProcedure.execute(player, anomaly);
            NullwakeAnomalyDistortionProcedure.execute(player, anomaly);
            NullwakeAnomalyStageProcedure.execute(player, anomaly, state.stage);
        }
        
        // These run every sample whether or not an anomaly exists; the anomaly procedure runs
        // late, so a new anomaly is only used from the next sample.
        NullwakeWhisperProcedure.execute(player);

        // reaction procedure
        NullwakeStageReactionProcedure.execute(player, state.stage);

        // false presence procedure
        NullwakeFalsePresenceProcedure.execute(player);

        // environmental procedure
        NullwakeEnvironmentalProcedure.execute(player);

        // observation procedure
        NullwakeObservationProcedure.execute(player);

        // distortion procedure
        NullwakeDistortionProcedure.execute(player);

        // director procedure
        NullwakeDirectorProcedure.execute(player);

        // anomaly procedure
        NullwakeAnomalyProcedure.execute(player);

        // scare event procedure
        NullwakeEventProcedure.execute(player);

    }

    private static class PlayerState {

        double lastX;
        double lastZ;

        boolean initialized = false;

        long travel = 0;
        long nightExposure = 0;
        long undergroundExposure = 0;

        int stage = 0;
    }
}
