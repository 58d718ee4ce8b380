/*
 * Declares the per-player end-of-tick event as an array-backed Fabric event. Its invoker calls
 * every registered TickEnd listener, in registration order, with the same player.
 */
package net.mcreator.nullwake.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.level.ServerPlayer;

public class PlayerEvents {
	/**
	 * Fired by NullwakeMod at the end of every server tick, once for each player.
	 */
	public static final Event<TickEnd> END_PLAYER_TICK = EventFactory.createArrayBacked(TickEnd.class, callbacks -> player -> {
		for (TickEnd callback : callbacks)
			callback.onEndTick(player);
	});

	@FunctionalInterface
	public interface TickEnd {
		/**
		 * Runs once per player per server tick, so the cost of each listener grows with the player
		 * count.
		 */
		void onEndTick(ServerPlayer player);
	}
}
