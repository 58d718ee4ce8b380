/*
 * Tracks a timed distortion window per player and drives it from repeated calls, which do nothing
 * until the player's stage is at least 1. Each player's UUID maps to a DistortionState holding an
 * active flag, the tick the window ends and the earliest tick a new window may start. An idle call
 * past its cooldown rolls a stage-scaled chance to open a window; opening it plays a cave sound,
 * bursts particles through startDistortion and sets the next cooldown at once. An active call
 * either closes the window or lets continueDistortion scatter small particle puffs around the
 * player. State changes only inside execute, so a window advances and ends only while execute
 * keeps being called.
 */
package net.mcreator.nullwake.procedures;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class NullwakeDistortionProcedure {
    private static final Random RANDOM = new Random();

    /**
     * A concurrent map, so lookups and inserts from different threads do not corrupt it; an entry
     * is created on the first call that reaches the stage check.
     */
    private static final Map<UUID, DistortionState> STATES = new ConcurrentHashMap<>();

    /**
     * All times are game ticks from ServerLevel.getGameTime(); a fresh state has nextEventTick 0,
     * so a new player can start a window on the first call.
     */
    private static class DistortionState {
        long nextEventTick = 0;
        long activeUntil = 0;
        boolean active = false;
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

        UUID playerId = player.getUUID();

        DistortionState state = STATES.computeIfAbsent(
                playerId,
                id -> new DistortionState()
        );

        long now = level.getGameTime();

        // The call at or past activeUntil only clears the flag and emits nothing. The cooldown was
        // set when the window opened, so it counts from the start: a stage 1 window opened at tick
        // 1000 ends at 1030, and the next can start between 3400 and 5800.
        if (state.active) {
            if (now >= state.activeUntil) {
                state.active = false;
                return;
            }

            continueDistortion(level, player, stage);
            return;
        }

        // Idle and still cooling down: no roll is made, so the chance below applies only once per
        // call after the cooldown.
        if (now < state.nextEventTick) {
            return;
        }

        // A 1-in-N roll each eligible call: 1 in 40 at stage 1, 1 in 25 at stage 2, 1 in 15 at
        // stage 3 or any higher stage.
        int chance;

        if (stage == 1) {
            chance = 40;
        } else if (stage == 2) {
            chance = 25;
        } else {
            chance = 15;
        }

        if (RANDOM.nextInt(chance) != 0) {
            return;
        }

        state.active = true;

        // Window lengths are 30, 45 and 70 ticks for stages 1, 2 and 3+.
        if (stage == 1) {
            state.activeUntil = now + 30L;
        } else if (stage == 2) {
            state.activeUntil = now + 45L;
        } else {
            state.activeUntil = now + 70L;
        }

        startDistortion(level, player, stage);

        long minCooldown;
        long maxCooldown;

        if (stage == 1) {
            minCooldown = 2400L;
            maxCooldown = 4800L;
        } else if (stage == 2) {
            minCooldown = 1800L;
            maxCooldown = 3600L;
        } else {
            minCooldown = 1200L;
            maxCooldown = 3000L;
        }

        // nextInt(max - min + 1) yields 0..(max - min), so the bound is inclusive; at stage 2 the
        // next window can open 1800 to 3600 ticks after this one opened.
        state.nextEventTick =
                now
                        + minCooldown
                        + RANDOM.nextInt((int) (maxCooldown - minCooldown + 1L));
    }

    /**
     * Everything is centred on the player, particles one block above the feet; the layers add up,
     * so stage 3 gets smoke, portal and reverse-portal particles together.
     */
    private static void startDistortion(ServerLevel level, ServerPlayer player, int stage) {
        playCaveSound(
                level,
                player.getX(),
                player.getY(),
                player.getZ(),
                0.60F,
                0.55F
        );

        level.sendParticles(
                ParticleTypes.SMOKE,
                player.getX(),
                player.getY() + 1.0,
                player.getZ(),
                15,
                2.5,
                1.0,
                2.5,
                0.015
        );

        if (stage >= 2) {
            level.sendParticles(
                    ParticleTypes.PORTAL,
                    player.getX(),
                    player.getY() + 1.0,
                    player.getZ(),
                    12,
                    2.0,
                    1.0,
                    2.0,
                    0.10
            );
        }

        if (stage >= 3) {
            level.sendParticles(
                    ParticleTypes.REVERSE_PORTAL,
                    player.getX(),
                    player.getY() + 1.0,
                    player.getZ(),
                    10,
                    3.0,
                    1.5,
                    3.0,
                    0.08
            );
        }
    }

    private static void continueDistortion(ServerLevel level, ServerPlayer player, int stage) {
        // Only about one active call in four emits anything, which thins the puffs over the
        // window.
        if (RANDOM.nextInt(4) != 0) {
            return;
        }

        // Picks a point on a horizontal ring 1.5 to 5.5 blocks from the player and 0.5 to 2.5
        // blocks above the feet.
        double angle = RANDOM.nextDouble() * Math.PI * 2.0;
        double distance = 1.5 + RANDOM.nextDouble() * 4.0;

        double x = player.getX() + Math.cos(angle) * distance;
        double y = player.getY() + 0.5 + RANDOM.nextDouble() * 2.0;
        double z = player.getZ() + Math.sin(angle) * distance;

        if (stage == 1) {
            level.sendParticles(
                    ParticleTypes.SMOKE,
                    x,
                    y,
                    z,
                    2,
                    0.10,
                    0.20,
                    0.10,
                    0.01
            );

            return;
        }

        if (stage == 2) {
            level.sendParticles(
                    ParticleTypes.SMOKE,
                    x,
                    y,
                    z,
                    2,
                    0.10,
                    0.20,
                    0.10,
                    0.01
            );

            if (RANDOM.nextBoolean()) {
                level.sendParticles(
                        ParticleTypes.PORTAL,
                        x,
                        y,
                        z,
                        2,
                        0.15,
                        0.20,
                        0.15,
                        0.05
                );
            }

            return;
        }

        // Stage 3 and above pick one of three particle sets with equal odds per emitting call.
        int effect = RANDOM.nextInt(3);

        if (effect == 0) {
            level.sendParticles(
                    ParticleTypes.REVERSE_PORTAL,
                    x,
                    y,
                    z,
                    3,
                    0.15,
                    0.25,
                    0.15,
                    0.08
            );
        } else if (effect == 1) {
            level.sendParticles(
                    ParticleTypes.PORTAL,
                    x,
                    y,
                    z,
                    3,
                    0.15,
                    0.25,
                    0.15,
                    0.08
            );
        } else {
            level.sendParticles(
                    ParticleTypes.SMOKE,
                    x,
                    y,
                    z,
                    4,
                    0.20,
                    0.30,
                    0.20,
                    0.015
            );
        }

        // One emitting call in 20, so about one active call in 80, also plays a lower cave sound
        // with pitch 0.5 to 0.8.
        if (RANDOM.nextInt(20) == 0) {
            playCaveSound(
                    level,
                    player.getX(),
                    player.getY(),
                    player.getZ(),
                    0.45F,
                    0.50F + RANDOM.nextFloat() * 0.30F
            );
        }
    }

    private static void playCaveSound(
            ServerLevel level,
            double x,
            double y,
            double z,
            float volume,
            float pitch
    ) {
        // The sound is looked up by identifier on each call; if the lookup yields null, nothing
        // plays and no error is raised.
        SoundEvent caveSound = BuiltInRegistries.SOUND_EVENT.getValue(
                Identifier.parse("ambient.cave")
        );

        if (caveSound == null) {
            return;
        }

        // A null player argument makes the server send the sound to every nearby player, this one
        // included.
        level.playSound(
                null,
                x,
                y,
                z,
                caveSound,
                SoundSource.AMBIENT,
                volume,
                pitch
        );
    }
}
