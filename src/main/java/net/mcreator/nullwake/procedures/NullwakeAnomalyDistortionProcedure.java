/*
 * Now and then turns one natural ground block near a player's anomaly into deepslate, picking a
 * random column within a random square radius and dropping down to its surface.
 */
package net.mcreator.nullwake.procedures;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class NullwakeAnomalyDistortionProcedure {

    private static final Random RANDOM = new Random();

    public static void execute(ServerPlayer player, BlockPos anomaly) {

        if (player == null || anomaly == null)
            return;

        // slow rate
        if (RANDOM.nextInt(20) != 0)
            return;

        // One call in twenty gets here; radius is 2 to 8, so each axis offset lies from -radius to
        // radius, e.g. radius 5 gives -5 to 5.
        int radius = 2 + RANDOM.nextInt(7);

        int dx = RANDOM.nextInt(radius * 2 + 1) - radius;
        int dz = RANDOM.nextInt(radius * 2 + 1) - radius;

        BlockPos ground = anomaly.offset(dx, 0, dz);

        // Steps down at most 12 blocks; if all were air, ground ends on air, which the block check
        // below rejects.
        for (int i = 0; i < 12; i++) {

            if (!player.level().getBlockState(ground).isAir())
                break;

            ground = ground.below();
        }

        // Skips columns more than 14 blocks from the anomaly (14 squared is 196), e.g. offset 8,
        // -8 after a 12-block drop gives 64 + 64 + 144 = 272.
        if (ground.distSqr(anomaly) > 196)
            return;

        Block block = player.level().getBlockState(ground).getBlock();

        if (!isDistortable(block))
            return;

        player.level().setBlock(ground, Blocks.DEEPSLATE.defaultBlockState(), 3);
    }

    /**
     * Deepslate counts as distortable, so picking a block already converted just rewrites the same
     * block.
     */
    private static boolean isDistortable(Block block) {

        return block == Blocks.GRASS_BLOCK
                || block == Blocks.DIRT
                || block == Blocks.COARSE_DIRT
                || block == Blocks.PODZOL
                || block == Blocks.SAND
                || block == Blocks.GRAVEL
                || block == Blocks.STONE
                || block == Blocks.COBBLESTONE
                || block == Blocks.DEEPSLATE;
    }
}
