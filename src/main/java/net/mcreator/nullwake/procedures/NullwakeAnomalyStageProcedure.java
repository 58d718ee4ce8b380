/*
 * Stage-scaled anomaly effect: higher stages roll more often, and while the player stays within 16
 * blocks of the anomaly it may set deepslate on the surface within 3 blocks of it.
 */
package net.mcreator.nullwake.procedures;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

public class NullwakeAnomalyStageProcedure {

    private static final Random RANDOM = new Random();

    public static void execute(ServerPlayer player, BlockPos anomaly, int stage) {

        if (player == null || anomaly == null)
            return;

        if (stage < 1)
            return;

        int interval;

        // The interval is a one-in-N chance: 250 at stage 1, 150 at stage 2, 80 at stage 3 or
        // higher.
        if (stage == 1)
            interval = 250;

        else if (stage == 2)
            interval = 150;

        else
            interval = 80;

        if (RANDOM.nextInt(interval) != 0)
            return;

        // keep stable near anomaly
        if (player.blockPosition().distSqr(anomaly) > 256)
            return;

        int dx = RANDOM.nextInt(7) - 3;
        int dz = RANDOM.nextInt(7) - 3;

        BlockPos pos = new BlockPos(anomaly.getX() + dx, anomaly.getY(), anomaly.getZ() + dz);

        while (player.level().isEmptyBlock(pos) && pos.getY() > -64) {
            pos = pos.below();
        }

        BlockPos placePos = pos.above();

        // Past this check stage 1 still places nothing, since placing needs stage 2 or higher plus
        // a coin flip; at stage 2 the overall rate is one in 300 calls.
        if (!player.level().isEmptyBlock(placePos))
            return;

        // deepslate lines
        if (stage >= 2 && RANDOM.nextBoolean()) {
            player.level().setBlock(placePos, Blocks.DEEPSLATE.defaultBlockState(), 3);
        }
    }
}
