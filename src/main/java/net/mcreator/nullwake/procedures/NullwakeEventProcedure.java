/*
 * Fires random ambient events near a player whose stage is at least 1: cave sounds, false-presence
 * particles, deepslate placements or a presence spawn handed to another procedure. One static
 * lastEventTick is shared by every caller and enforces a 400-tick gap between events. Past that
 * gap, a stage-scaled 1-in-N roll decides whether an event fires. The event tick is recorded
 * before dispatch, and the event is then picked from a range that widens with stage.
 */
package net.mcreator.nullwake.procedures;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Blocks;

public class NullwakeEventProcedure {
    private static final Random RANDOM = new Random();

    private static final long EVENT_COOLDOWN = 400L;

    /**
     * -1 means no event yet; since the field is static, one player's event starts the gap for
     * everyone.
     */
    private static long lastEventTick = -1L;

    public static void execute(ServerPlayer player) {
        if (player == null) {
            return;
        }

        int stage = NullwakeStageProcedure.getStage(player);

        if (stage < 1) {
            return;
        }

        long gameTime = player.level().getGameTime();

        if (lastEventTick != -1L) {
            // Compares elapsed ticks, so an event at tick 1000 blocks others until tick 1400.
            if (gameTime - lastEventTick < EVENT_COOLDOWN) {
                return;
            }
        }

        // Odds per eligible call are 1 in 20, 1 in 14 and 1 in 9 for stages 1, 2 and 3+.
        int denominator;

        if (stage == 1) {
            denominator = 20;
        } else if (stage == 2) {
            denominator = 14;
        } else {
            denominator = 9;
        }

        if (RANDOM.nextInt(denominator) != 0) {
            return;
        }

        // The tick is stored before the handler runs, so the gap applies even when the handler
        // changes nothing.
        lastEventTick = gameTime;

        int event;

        // Stage 1 reaches cases 0 to 2, stage 2 adds the close sound and cluster, and stage 3+
        // adds the presence spawn as case 5.
        if (stage == 1) {
            event = RANDOM.nextInt(3);
        } else if (stage == 2) {
            event = RANDOM.nextInt(5);
        } else {
            event = RANDOM.nextInt(6);
        }

        switch (event) {
            case 0:
                distantSound(player);
                break;

            case 1:
                falsePresence(player);
                break;

            case 2:
                worldChange(player);
                break;

            case 3:
                closeSound(player);
                break;

            case 4:
                strangeCluster(player);
                break;

            case 5:
                NullwakePresenceSpawnProcedure.execute(player);
                break;
        }
    }

    private static void distantSound(ServerPlayer player) {
        BlockPos position = randomNearbyPosition(
                player,
                12,
                20
        );

        // A null player argument sends the sound to every nearby player; pitch varies from 0.5 to
        // 1.0.
        player.level().playSound(
                null,
                position,
                SoundEvents.AMBIENT_CAVE.value(),
                SoundSource.AMBIENT,
                0.7F,
                0.5F + RANDOM.nextFloat() * 0.5F
        );
    }

    private static void falsePresence(ServerPlayer player) {
        BlockPos position = randomNearbyPosition(
                player,
                8,
                16
        );

        NullwakeAnomalyEffectProcedure.spawnPresenceParticles(
                player,
                position
        );
    }

    /**
     * Places deepslate only into an air block that sits on a non-air block, 6 to 12 blocks away at
     * the player's Y.
     */
    private static void worldChange(ServerPlayer player) {
        BlockPos position = randomNearbyPosition(
                player,
                6,
                12
        );

        if (!player.level().getBlockState(position).isAir()) {
            return;
        }

        BlockPos below = position.below();

        if (player.level().getBlockState(below).isAir()) {
            return;
        }

        player.level().setBlock(
                position,
                Blocks.DEEPSLATE.defaultBlockState(),
                3
        );
    }

    private static void closeSound(ServerPlayer player) {
        BlockPos position = randomNearbyPosition(
                player,
                3,
                7
        );

        // Closer and quieter than distantSound, with a lower pitch range of 0.35 to 0.7.
        player.level().playSound(
                null,
                position,
                SoundEvents.AMBIENT_CAVE.value(),
                SoundSource.AMBIENT,
                0.5F,
                0.35F + RANDOM.nextFloat() * 0.35F
        );
    }

    private static void strangeCluster(ServerPlayer player) {
        BlockPos center = randomNearbyPosition(
                player,
                5,
                10
        );

        // Makes three attempts, each within one block of the centre in x and z. Two attempts can
        // land on the same spot, and the second then finds deepslate there and skips it, so the
        // result is one to three blocks.
        for (int i = 0; i < 3; i++) {
            int x = center.getX() + RANDOM.nextInt(3) - 1;
            int z = center.getZ() + RANDOM.nextInt(3) - 1;

            BlockPos position = new BlockPos(
                    x,
                    center.getY(),
                    z
            );

            if (
                    !player.level().getBlockState(position).isAir()
                            || player.level().getBlockState(position.below()).isAir()
            ) {
                continue;
            }

            player.level().setBlock(
                    position,
                    Blocks.DEEPSLATE.defaultBlockState(),
                    3
            );
        }
    }

    /**
     * Same ring sampling as the environmental procedure: the rounded offset is added to
     * blockPosition, and Y stays at the player's block.
     */
    private static BlockPos randomNearbyPosition(
            ServerPlayer player,
            int minDistance,
            int maxDistance
    ) {
        int distance = minDistance + RANDOM.nextInt(
                maxDistance - minDistance + 1
        );

        double angle = RANDOM.nextDouble() * Math.PI * 2.0;

        int x = (int) Math.round(Math.cos(angle) * distance);
        int z = (int) Math.round(Math.sin(angle) * distance);

        return player.blockPosition().offset(
                x,
                0,
                z
        );
    }
}
