/*
 * Sometimes adds a deepslate block next to an anomaly, choosing a column within 3 blocks on each
 * axis and placing it on top of the first solid block at or below the anomaly's height.
 */
package net.mcreator.nullwake.procedures;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

public class NullwakeAnomalyGrowthProcedure {

    private static final Random RANDOM = new Random();

    public static void execute(ServerPlayer player, BlockPos origin) {

        if (player == null || origin == null)
            return;

        // rate control
        if (RANDOM.nextInt(20) != 0)
            return;

        int dx = RANDOM.nextInt(7) - 3;
        int dz = RANDOM.nextInt(7) - 3;

        // The descent below stops at y -64 so an all-air column cannot loop forever; the block
        // above the stopping point must still be air.
        BlockPos target = new BlockPos(origin.getX() + dx, origin.getY(), origin.getZ() + dz);

        // find ground
        while (player.level().getBlockState(target).isAir()
                && target.getY() > -64) {

            target = target.below();
        }

        BlockPos above = target.above();

        if (!player.level().getBlockState(above).isAir())
            return;

        player.level().setBlock(above, Blocks.DEEPSLATE.defaultBlockState(), 3);
    }
}
