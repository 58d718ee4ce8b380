// Stand-in for the game's start (not the game): loads the mod from fabric.mod.json, builds its
// renderers, fills the creative tabs, starts one flat level with one game-master player, then runs
// console lines: /command, tick N, tp X Y Z, look YAW PITCH, walk VX VZ, time T, setblock X Y Z ID.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class Main {
	public static void main(String[] args) throws Exception {
		loadMods();
		EntityRendererRegistry.providers().forEach((type, provider) -> {
			EntityRenderer<?, ?> renderer = provider.create(new EntityRendererProvider.Context());
			Identifier texture = textureOf(renderer);
			boolean found = Main.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
			System.out.println("renderer " + renderer.getClass().getSimpleName() + " for " + type + ", texture " + texture + (found ? " found" : " MISSING"));
		});
		for (ResourceKey<CreativeModeTab> tab : CreativeModeTabEvents.tabs()) {
			List<Item> items = new ArrayList<>();
			CreativeModeTabEvents.modifyOutputEvent(tab).invoker().modifyOutput(items::add);
			System.out.println("tab " + tab.location() + ": " + items);
		}
		MinecraftServer server = startServer();
		ServerLevel level = server.overworld();
		ServerPlayer player = server.getPlayerList().getPlayers().get(0);
		System.out.println("server started, " + player + " at " + player.position());
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		int printed = level.getLog().size();
		for (String line; (line = console.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			try {
				switch (words[0]) {
					case "tick" -> {
						for (int i = Integer.parseInt(words[1]); i > 0; i--)
							server.tickServer();
					}
					case "tp" -> player.teleportTo(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
					case "look" -> {
						player.setYRot(Float.parseFloat(words[1]));
						player.setXRot(Float.parseFloat(words[2]));
					}
					case "walk" -> player.setDeltaMovement(Double.parseDouble(words[1]), 0.0D, Double.parseDouble(words[2]));
					case "time" -> level.setOverworldClockTime(Long.parseLong(words[1]));
					case "setblock" -> level.setBlock(new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])),
							Objects.requireNonNull(BuiltInRegistries.BLOCK.getValue(Identifier.parse(words[4])), "unknown block").defaultBlockState(), 3);
					default -> {
						if (!line.startsWith("/"))
							throw new IllegalArgumentException("unknown line: " + line);
						System.out.println("result " + server.getCommandDispatcher().execute(line.substring(1), player.createCommandSourceStack()));
					}
				}
			} catch (Exception e) {
				System.out.println("error: " + e.getMessage());
			}
			List<Level.Logged> log = level.getLog();
			for (; printed < log.size(); printed++)
				System.out.println(log.get(printed));
			if (words[0].equals("tick")) {
				System.out.println("time " + level.getGameTime() + ", " + player + " at " + player.position());
				for (Entity entity : level.getAllEntities())
					System.out.println(entity + " at " + entity.position());
			}
		}
	}

	/** Calls each "main" entrypoint of fabric.mod.json, then each "client" one. */
	public static void loadMods() throws Exception {
		JsonObject entrypoints;
		// Entries must be plain class names here, where the Fabric loader also takes adapter
		// objects and method or field references.
		try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		// Both lists run in one process, main ones first; an absent "main" or "client" array makes
		// its loop throw, where the loader runs none.
		for (JsonElement name : entrypoints.getAsJsonArray("main"))
			((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
		for (JsonElement name : entrypoints.getAsJsonArray("client"))
			((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
	}

	/** A server with one flat level and the game master "Player" at 0.5 63 0.5. */
	public static MinecraftServer startServer() {
		MinecraftServer server = new MinecraftServer();
		ServerPlayer player = new ServerPlayer(server.overworld(), "Player", Set.of(Permissions.COMMANDS_GAMEMASTER)::contains);
		player.teleportTo(0.5D, 63.0D, 0.5D);
		server.getPlayerList().placeNewPlayer(player);
		return server;
	}

	private static <S> Identifier textureOf(EntityRenderer<?, S> renderer) {
		return renderer.getTextureLocation(renderer.createRenderState());
	}
}
