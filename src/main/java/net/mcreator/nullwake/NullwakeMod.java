/*
 * Fabric entry point that registers the mod's entity, items, tabs, commands and procedures in a
 * fixed order. It then hooks the server's end-of-tick event so that PlayerEvents.END_PLAYER_TICK
 * fires once for each online player. As a result, every listener on that event runs each server
 * tick for each player, in player-list order.
 */
package net.mcreator.nullwake;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.mcreator.nullwake.event.PlayerEvents;
import net.mcreator.nullwake.init.NullwakeModCommands;
import net.mcreator.nullwake.init.NullwakeModEntities;
import net.mcreator.nullwake.init.NullwakeModItems;
import net.mcreator.nullwake.init.NullwakeModProcedures;
import net.mcreator.nullwake.init.NullwakeModTabs;
import net.minecraft.server.level.ServerPlayer;

public class NullwakeMod implements ModInitializer {
	public static final String MODID = "nullwake";

	/**
	 * Main entry point. The entity type is registered first, because the spawn egg and the
	 * renderers read it.
	 */
	@Override
	public void onInitialize() {
		NullwakeModEntities.load();
		NullwakeModItems.load();
		NullwakeModTabs.load();
		NullwakeModCommands.load();
		NullwakeModProcedures.load();

		// end of each server tick: the end-of-tick event fires once for every player
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// The live player list is read again on every tick, so a player who joins is ticked
			// from the next tick on. With two players the order is player, second, player, second
			// and so on, as ModStartTest expects.
			for (ServerPlayer player : server.getPlayerList().getPlayers())
				PlayerEvents.END_PLAYER_TICK.invoker().onEndTick(player);
		});
	}
}
