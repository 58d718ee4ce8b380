/*
 * At night and at or above sea level, occasionally places a deepslate anomaly block 8 to 16 blocks
 * from the player on each axis, registers it as the player's active anomaly and fires the effect,
 * pulse and growth procedures once for it.
 */
package net.mcreator.nullwake.procedures;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

public class NullwakeAnomalyProcedure {

    private static final Random RANDOM = new Random();

    public static void execute(ServerPlayer player) {

        if (player == null)
            return;

        // spawn chance control
        if (RANDOM.nextInt(5) != 0)
            return;

        // Position in the day cycle; 13000 to 22999 counts as night, the same window the core
        // uses.
        long time = player.level().getOverworldClockTime() % 24000L;

        if (time < 13000 || time >= 23000)
            return;

        // only at or above sea level
        if (player.getY() < player.level().getSeaLevel())
            return;

        // Both axes share one distance with independent signs, so offset 10 may give dx -10, dz
        // 10, always diagonal from the player.
        int offset = 8 + RANDOM.nextInt(9);

        int dx = RANDOM.nextBoolean() ? offset : -offset;
        int dz = RANDOM.nextBoolean() ? offset : -offset;

        BlockPos ground = player.blockPosition().offset(dx, 0, dz);

        for (int i = 0; i < 12; i++) {

            if (!player.level().getBlockState(ground).isAir())
                break;

            ground = ground.below();
        }

        // The first non-air block found, or the last air block after 12 steps, is treated as
        // ground, and the anomaly goes in the air block on top.
        if (!player.level().getBlockState(ground.above()).isAir())
            return;

        BlockPos anomaly = ground.above();

        player.level().setBlock(
                anomaly,
                Blocks.DEEPSLATE.defaultBlockState(),
                3
        );

        // register anomaly
        NullwakeAnomalyManagerProcedure.create(player, anomaly);
        // The core reads the anomaly before calling this procedure, so its spread, distortion and
        // stage effects start only from the next sample.
        NullwakeAnomalyEffectProcedure.execute(player);
        NullwakeAnomalyPulseProcedure.execute(player);
        NullwakeAnomalyGrowthProcedure.execute(player, anomaly);
    }

    public static BlockPos getActiveAnomaly(ServerPlayer player) {

        if (player == null)
            return null;

        return NullwakeAnomalyManagerProcedure.get(player);
    }
}
