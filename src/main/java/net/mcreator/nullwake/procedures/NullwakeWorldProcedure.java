/*
 * Counts player ticks at most once per game tick and sends the player a status message with the
 * running count every 100 counted ticks.
 */
package net.mcreator.nullwake.procedures;

import net.mcreator.nullwake.event.PlayerEvents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class NullwakeWorldProcedure {
	public static boolean eventResult = true;
	private static long lastTick = -1;
	private static int worldTicks = 0;

	public NullwakeWorldProcedure() {
		PlayerEvents.END_PLAYER_TICK.register(entity -> execute(entity));
	}

	public static void execute(Entity entity) {
		if (entity == null) {
			return;
		}

		if (entity instanceof ServerPlayer player) {

			// 🔥 защита от двойного вызова в одном тике
			long t = player.level().getGameTime();
			// lastTick and worldTicks are static, so all players share them, and with two players
			// in one tick only the first is counted.
			if (lastTick == t)
				return;
			lastTick = t;

			worldTicks++;

			// каждые 100 тиков
			if (worldTicks % 100 == 0) {
				player.sendSystemMessage(Component.literal("NULLWAKE CORE WORKS | TICKS: " + worldTicks), false);
			}
		}
	}
}
