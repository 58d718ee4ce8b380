/*
 * Now and then places a deepslate block on the surface near an anomaly, picking a column within a
 * random radius of 1 to 4 blocks and dropping up to 8 blocks to find ground.
 */
package net.mcreator.nullwake.procedures;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

public class NullwakeAnomalySpreadProcedure {

    private static final Random RANDOM = new Random();

    public static void execute(ServerPlayer player, BlockPos anomaly) {

        if (player == null || anomaly == null)
            return;

        // spread rate control
        if (RANDOM.nextInt(12) != 0)
            return;

        int radius = 1 + RANDOM.nextInt(4);

        int dx = RANDOM.nextInt(radius * 2 + 1) - radius;
        int dz = RANDOM.nextInt(radius * 2 + 1) - radius;

        BlockPos ground = anomaly.offset(dx, 0, dz);

        // If all 8 steps hit air, the block goes into the air block just above the last one
        // checked, 7 below the anomaly.
        for (int i = 0; i < 8; i++) {

            if (!player.level().getBlockState(ground).isAir())
                break;

            ground = ground.below();
        }

        // must be air above ground
        BlockPos placePos = ground.above();

        if (!player.level().getBlockState(placePos).isAir())
            return;

        // limit pattern range
        if (placePos.distSqr(anomaly) > 100)
            return;

        player.level().setBlock(placePos, Blocks.DEEPSLATE.defaultBlockState(), 3);
    }
}
