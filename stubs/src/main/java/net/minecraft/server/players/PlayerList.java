// Stand-in for Minecraft (not the game): the players connected to the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	/**
	 * Just adds to both lists; the game's takes a connection.
	 */
	public void placeNewPlayer(ServerPlayer player) {
		players.add(player);
		((ServerLevel) player.level()).players().add(player);
	}

	public void remove(ServerPlayer player) {
		players.remove(player);
		((ServerLevel) player.level()).players().remove(player);
	}
}
