/*
 * Makes small, occasional block edits around a player once their stage is at least 1. One static
 * nextEventTick is shared by every caller, so an event for any player delays events for all. Past
 * the cooldown, a 1-in-5 roll gates a pick among handlers whose range widens with stage: three
 * choices at stage 1, five at stage 2, seven at stage 3 and up. Each handler picks a spot with
 * randomPosition, checks safeToModify and replaces only particular block types. The cooldown is
 * reset whenever the switch is reached, even when the chosen handler finds nothing to change.
 */
package net.mcreator.nullwake.procedures;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class NullwakeEnvironmentalProcedure {
    private static final Random RANDOM = new Random();

    private static final long MIN_COOLDOWN = 1200L;
    private static final long MAX_COOLDOWN = 3600L;

    /**
     * -1 means no event has happened yet, which lets the first eligible call pass the gate.
     */
    private static long nextEventTick = -1L;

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

        long time = level.getGameTime();

        if (nextEventTick != -1L && time < nextEventTick) {
            return;
        }

        // One eligible call in five goes on; the other four leave the cooldown untouched, so the
        // next call rolls again.
        if (RANDOM.nextInt(5) != 0) {
            return;
        }

        int event;

        // Stage 1 reaches cases 0 to 2, stage 2 cases 0 to 4 and stage 3+ cases 0 to 6.
        if (stage == 1) {
            event = RANDOM.nextInt(3);
        } else if (stage == 2) {
            event = RANDOM.nextInt(5);
        } else {
            event = RANDOM.nextInt(7);
        }

        switch (event) {
            case 0:
                subtleBlockChange(player, level);
                break;

            case 1:
                doorChange(player, level);
                break;

            case 2:
                lightChange(player, level);
                break;

            case 3:
                smallTerrainChange(player, level);
                break;

            case 4:
                objectChange(player, level);
                break;

            case 5:
                strangeBlockChange(player, level);
                break;

            case 6:
                rareImpossibleChange(player, level);
                break;
        }

        // Gives a cooldown of 1200 to 3600 ticks inclusive after this event.
        nextEventTick = time + MIN_COOLDOWN + RANDOM.nextInt(
                (int) (MAX_COOLDOWN - MIN_COOLDOWN + 1)
        );
    }

    /**
     * Swaps grass to dirt, stone to cobblestone, dirt to coarse dirt and cobblestone to stone, and
     * leaves any other block alone. Flag 3 on setBlock both notifies neighbours and sends the
     * change to clients.
     */
    private static void subtleBlockChange(ServerPlayer player, ServerLevel level) {
        BlockPos pos = randomPosition(player, 8, 18);

        if (!safeToModify(level, pos)) {
            return;
        }

        BlockState state = level.getBlockState(pos);
        Block replacement = null;

        if (state.is(Blocks.GRASS_BLOCK)) {
            replacement = Blocks.DIRT;
        } else if (state.is(Blocks.STONE)) {
            replacement = Blocks.COBBLESTONE;
        } else if (state.is(Blocks.DIRT)) {
            replacement = Blocks.COARSE_DIRT;
        } else if (state.is(Blocks.COBBLESTONE)) {
            replacement = Blocks.STONE;
        }

        if (replacement == null) {
            return;
        }

        level.setBlock(
                pos,
                replacement.defaultBlockState(),
                3
        );
    }

    /**
     * Scans a 5 by 3 by 5 box, 75 positions, around a random centre 6 to 16 blocks away, and flips
     * the OPEN property of the first door block it meets.
     */
    private static void doorChange(ServerPlayer player, ServerLevel level) {
        BlockPos center = randomPosition(player, 6, 16);

        for (int x = -2; x <= 2; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -2; z <= 2; z++) {
                    BlockPos pos = center.offset(x, y, z);
                    BlockState state = level.getBlockState(pos);

                    if (!(state.getBlock() instanceof DoorBlock)) {
                        continue;
                    }

                    // Returns rather than continuing, so the first door found ends the search
                    // whether or not it is changed.
                    if (!safeToModify(level, pos)) {
                        return;
                    }

                    level.setBlock(
                            pos,
                            state.cycle(BlockStateProperties.OPEN),
                            3
                    );

                    return;
                }
            }
        }
    }

    /**
     * Removes only a standing or wall torch at the exact chosen spot; any other block there is
     * left as it is.
     */
    private static void lightChange(ServerPlayer player, ServerLevel level) {
        BlockPos pos = randomPosition(player, 6, 15);

        if (!safeToModify(level, pos)) {
            return;
        }

        BlockState state = level.getBlockState(pos);

        if (state.is(Blocks.TORCH)) {
            level.setBlock(
                    pos,
                    Blocks.AIR.defaultBlockState(),
                    3
            );

            return;
        }

        if (state.is(Blocks.WALL_TORCH)) {
            level.setBlock(
                    pos,
                    Blocks.AIR.defaultBlockState(),
                    3
            );
        }
    }

    /**
     * Clears short grass, tall grass or fern at a spot 8 to 20 blocks away.
     */
    private static void smallTerrainChange(ServerPlayer player, ServerLevel level) {
        BlockPos pos = randomPosition(player, 8, 20);

        if (!safeToModify(level, pos)) {
            return;
        }

        BlockState state = level.getBlockState(pos);

        if (
                state.is(Blocks.SHORT_GRASS)
                        || state.is(Blocks.TALL_GRASS)
                        || state.is(Blocks.FERN)
        ) {
            level.setBlock(
                    pos,
                    Blocks.AIR.defaultBlockState(),
                    3
            );
        }
    }

    /**
     * Clears one of four flower types at a spot 7 to 17 blocks away.
     */
    private static void objectChange(ServerPlayer player, ServerLevel level) {
        BlockPos pos = randomPosition(player, 7, 17);

        if (!safeToModify(level, pos)) {
            return;
        }

        BlockState state = level.getBlockState(pos);

        if (
                state.is(Blocks.DANDELION)
                        || state.is(Blocks.POPPY)
                        || state.is(Blocks.BLUE_ORCHID)
                        || state.is(Blocks.OXEYE_DAISY)
        ) {
            level.setBlock(
                    pos,
                    Blocks.AIR.defaultBlockState(),
                    3
            );
        }
    }

    /**
     * Turns dirt or grass 12 to 22 blocks away into mycelium.
     */
    private static void strangeBlockChange(ServerPlayer player, ServerLevel level) {
        BlockPos pos = randomPosition(player, 12, 22);

        if (!safeToModify(level, pos)) {
            return;
        }

        BlockState state = level.getBlockState(pos);

        if (state.is(Blocks.DIRT)) {
            level.setBlock(
                    pos,
                    Blocks.MYCELIUM.defaultBlockState(),
                    3
            );

            return;
        }

        if (state.is(Blocks.GRASS_BLOCK)) {
            level.setBlock(
                    pos,
                    Blocks.MYCELIUM.defaultBlockState(),
                    3
            );
        }
    }

    /**
     * Reads the stage again and stops below 3, then fills an air spot 14 to 25 blocks away with
     * crying obsidian; nothing checks the block beneath, so it can end up floating.
     */
    private static void rareImpossibleChange(ServerPlayer player, ServerLevel level) {
        int stage = NullwakeStageProcedure.getStage(player);

        if (stage < 3) {
            return;
        }

        BlockPos pos = randomPosition(player, 14, 25);

        if (!safeToModify(level, pos)) {
            return;
        }

        if (!level.getBlockState(pos).isAir()) {
            return;
        }

        level.setBlock(
                pos,
                Blocks.CRYING_OBSIDIAN.defaultBlockState(),
                3
        );
    }

    /**
     * Refuses chests, trapped chests, barrels and shulker boxes, bedrock and portal blocks, and
     * diamond, emerald and gold ores in both stone and deepslate forms; every other block is
     * allowed.
     */
    private static boolean safeToModify(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        Block block = state.getBlock();

        if (
                state.is(Blocks.CHEST)
                        || state.is(Blocks.TRAPPED_CHEST)
                        || state.is(Blocks.BARREL)
                        || state.is(Blocks.SHULKER_BOX)
        ) {
            return false;
        }

        if (
                state.is(Blocks.BEDROCK)
                        || state.is(Blocks.END_PORTAL)
                        || state.is(Blocks.END_PORTAL_FRAME)
                        || state.is(Blocks.NETHER_PORTAL)
        ) {
            return false;
        }

        if (
                state.is(Blocks.DIAMOND_ORE)
                        || state.is(Blocks.DEEPSLATE_DIAMOND_ORE)
                        || state.is(Blocks.EMERALD_ORE)
                        || state.is(Blocks.DEEPSLATE_EMERALD_ORE)
                        || state.is(Blocks.GOLD_ORE)
                        || state.is(Blocks.DEEPSLATE_GOLD_ORE)
        ) {
            return false;
        }

        return true;
    }

    /**
     * Distance is a whole number from min to max inclusive. The angle is uniform and the offsets
     * are rounded, so distance 10 at angle 0 gives x + 10, z + 0. Y is always the player's block
     * Y, so every handler looks at the layer the player's feet occupy.
     */
    private static BlockPos randomPosition(
            ServerPlayer player,
            int minDistance,
            int maxDistance
    ) {
        int distance = minDistance + RANDOM.nextInt(
                maxDistance - minDistance + 1
        );

        double angle = RANDOM.nextDouble() * Math.PI * 2.0;

        int x = player.getBlockX() + (int) Math.round(
                Math.cos(angle) * distance
        );

        int z = player.getBlockZ() + (int) Math.round(
                Math.sin(angle) * distance
        );

        int y = player.getBlockY();

        return new BlockPos(
                x,
                y,
                z
        );
    }
}
