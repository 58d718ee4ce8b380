/*
 * Paces scare events for players at stage 2 and above. Each call either continues an active chain,
 * waits out a cooldown, or rolls to start a new chain whose type selects observation, environment,
 * distortion, or all three plus a false presence. A chain lasts a fixed number of game ticks,
 * during which later calls may fire one more event each, and the next chain is scheduled a random
 * delay after the start.
 */
package net.mcreator.nullwake.procedures;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class NullwakeDirectorProcedure {

    private static final Random RANDOM = new Random();

    /**
     * Per-player director state keyed by UUID, created once the player is first seen at stage 2 or
     * higher.
     */
    private static final Map<UUID, DirectorState> STATES =
            new ConcurrentHashMap<>();

    private static class DirectorState {
        /**
         * Zero means no chain has started yet, which skips the cooldown check.
         */
        long nextDirectorTick = 0;
        long chainEndTick = 0;
        boolean chainActive = false;
        int chainType = 0;
    }

    public static void execute(ServerPlayer player) {

        if (player == null)
            return;

        if (!(player.level() instanceof ServerLevel level))
            return;

        // Stage is read from the stage procedure rather than from the core's own state.
        int stage = NullwakeStageProcedure.getStage(player);

        // director starts at stage 2
        if (stage < 2)
            return;

        UUID uuid = player.getUUID();

        DirectorState state =
                STATES.computeIfAbsent(uuid, key -> new DirectorState());

        long tick = level.getGameTime();

        // chain logic
        if (state.chainActive) {

            // Once the end tick is reached the chain is cleared and that call fires nothing; with
            // calls every 10 ticks a 50-tick chain gets four continuation calls.
            if (tick >= state.chainEndTick) {
                state.chainActive = false;
                state.chainType = 0;
                return;
            }

            continueChain(player, level, stage, state.chainType);
            return;
        }

        // cooldown system
        if (state.nextDirectorTick != 0
                && tick < state.nextDirectorTick) {

            return;
        }

        // trigger chance
        int chance = 45;

        // stage 2 = less aggressive
        if (stage == 2)
            chance = 80;

        // After the cooldown each call has a one-in-45 chance at stage 3 and one-in-80 at stage 2.
        if (RANDOM.nextInt(chance) != 0)
            return;

        // typed director behavior
        if (stage == 2) {
            // calm observer stage
            state.chainType = RANDOM.nextInt(2);
        } else {
            // advanced stalker stage
            state.chainType = RANDOM.nextInt(4);
        }

        // Stage 2 only draws types 0 and 1; higher stages draw 0 to 3, and type 3 runs every
        // event.
        state.chainActive = true;

        // chain duration
        if (stage == 2)
            state.chainEndTick = tick + 50;
        else
            state.chainEndTick = tick + 80;

        startChain(player, level, stage, state.chainType);

        // cooldown until the next chain, shorter at stage 3
        int minDelay;
        int maxDelay;

        if (stage == 2) {
            minDelay = 2400;
            maxDelay = 4800;
        } else {
            minDelay = 1800;
            maxDelay = 3600;
        }

        // The delay counts from the chain's start, so it includes the chain: a stage 2 chain
        // started at tick 1000 ends at 1050 and the next roll may come from 3400 to 5800; the
        // bound is max minus min plus one so both ends are reachable.
        state.nextDirectorTick =
                tick
                        + minDelay
                        + RANDOM.nextInt(
                                maxDelay - minDelay + 1
                        );
    }

    /**
     * Fires the opening event for the chain type; any type above 2 runs all four procedures in a
     * row.
     */
    private static void startChain(ServerPlayer player, ServerLevel level, int stage, int type) {
        // 0 = observer
        if (type == 0) {
            NullwakeObservationProcedure.execute(player);
        }
        
        // 1 = environment
        else if (type == 1) {
            NullwakeEnvironmentalProcedure.execute(player);
        }
        
        // 2 = distortion
        else if (type == 2) {
            NullwakeDistortionProcedure.execute(player);
        }
        
        // 3 = aggressive chain
        else {
            NullwakeObservationProcedure.execute(player);
            NullwakeEnvironmentalProcedure.execute(player);
            NullwakeDistortionProcedure.execute(player);
            NullwakeFalsePresenceProcedure.execute(player);
        }
    }

    /**
     * Each call during a chain has a one-in-ten chance to repeat the chain's event; type 3 instead
     * picks one of its four events at random.
     */
    private static void continueChain(ServerPlayer player, ServerLevel level, int stage, int type) {
        // occasional continuation events
        if (RANDOM.nextInt(10) != 0)
            return;

        if (type == 0) {
            NullwakeObservationProcedure.execute(player);
        }

        else if (type == 1) {
            NullwakeEnvironmentalProcedure.execute(player);
        }

        else if (type == 2) {
            NullwakeDistortionProcedure.execute(player);
        }

        else {
            int event = RANDOM.nextInt(4);

            if (event == 0)
                NullwakeObservationProcedure.execute(player);
            else if (event == 1)
                NullwakeEnvironmentalProcedure.execute(player);
            else if (event == 2)
                NullwakeDistortionProcedure.execute(player);
            else
                NullwakeFalsePresenceProcedure.execute(player);
        }
    }
}
