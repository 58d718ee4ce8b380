/*
 * Keeps at most one anomaly position per player UUID in a concurrent map: create replaces any
 * earlier entry, get reads the position, and tick ages the entry and drops it after its lifetime.
 */
package net.mcreator.nullwake.procedures;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

public class NullwakeAnomalyManagerProcedure {

    private static final Map<UUID, AnomalyData> ANOMALIES = new ConcurrentHashMap<>();

    private static class AnomalyData {
        BlockPos position;
        long createdTime;
        /**
         * Age counts calls to tick, not game ticks.
         */
        int age;

        AnomalyData(BlockPos position, long createdTime) {
            this.position = position;
            this.createdTime = createdTime;
            this.age = 0;
        }
    }

    public static void create(ServerPlayer player, BlockPos position) {

        if (player == null || position == null)
            return;

        ANOMALIES.put(player.getUUID(), new AnomalyData(position, player.level().getGameTime()));
    }

    public static BlockPos get(ServerPlayer player) {

        if (player == null)
            return null;

        AnomalyData data = ANOMALIES.get(player.getUUID());

        if (data == null)
            return null;

        return data.position;
    }

    public static void tick(ServerPlayer player) {

        if (player == null)
            return;

        AnomalyData data = ANOMALIES.get(player.getUUID());

        if (data == null)
            return;

        // Removal happens on the 2401st tick call; with the core calling once every 10 game ticks
        // that is about 24010 game ticks after creation.
        data.age++;

        // anomaly lifetime
        if (data.age > 2400) {
            ANOMALIES.remove(player.getUUID());
        }
    }
}
