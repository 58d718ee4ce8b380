/*
 * Checks what NullwakeMod sets up: the entity and spawn egg in their registries, a presence that
 * can be created, and the nwspawn command with its permission check. It also covers the per-player
 * tick event, the client renderer and texture, and the spawn-egg tab's contents.
 */
package net.mcreator.nullwake;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.mcreator.nullwake.client.renderer.NullwakePresenceRenderer;
import net.mcreator.nullwake.entity.NullwakePresenceEntity;
import net.mcreator.nullwake.event.PlayerEvents;
import net.mcreator.nullwake.init.NullwakeModEntities;
import net.mcreator.nullwake.init.NullwakeModItems;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

class ModStartTest extends GameTest {

	@Test
	void modStartRegistersTheModAndTicksEveryPlayer() throws Exception {
		// assertSame rather than assertEquals, because the static field must be the very object
		// the registry holds.
		assertSame(NullwakeModEntities.NULLWAKE_PRESENCE, BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse("nullwake:nullwake_presence")));
		assertSame(NullwakeModItems.NULLWAKE_PRESENCE_SPAWN_EGG, BuiltInRegistries.ITEM.getValue(Identifier.parse("nullwake:nullwake_presence_spawn_egg")));
		// a living entity without default attributes cannot be created
		assertNotNull(NullwakeModEntities.NULLWAKE_PRESENCE.create(level, null, BlockPos.containing(player.position()), EntitySpawnReason.COMMAND, true, false));
		// Run by a player, nwspawn returns 1. The console case further down returns 0.
		assertEquals(1, server.getCommandDispatcher().execute("nwspawn", player.createCommandSourceStack()));

		ServerPlayer second = newPlayer();
		// The second player joins before the listener is registered, so both players are on the
		// list for all three ticks.
		server.getPlayerList().placeNewPlayer(second);
		List<ServerPlayer> ticked = new ArrayList<>();
		PlayerEvents.END_PLAYER_TICK.register(ticking -> {
			// Capped at six entries because the listener stays on the static event after this test
			// and keeps firing.
			if (ticked.size() < 6)
				ticked.add(ticking);
		});
		tick(3);
		// Three ticks of two players in list order give player then second, three times over.
		assertEquals(List.of(player, second, player, second, player, second), ticked);
	}

	@Test
	void clientBuildsThePresenceRendererWithItsTexture() {
		EntityRendererProvider<?> provider = EntityRendererRegistry.providers().get(NullwakeModEntities.NULLWAKE_PRESENCE);
		// The cast also checks that the registry maps the presence type to this mod's renderer.
		NullwakePresenceRenderer renderer = (NullwakePresenceRenderer) provider.create(new EntityRendererProvider.Context());
		Identifier texture = renderer.getTextureLocation(renderer.createRenderState());
		assertEquals("nullwake:textures/entities/nullwake_presence.png", texture.toString());
		assertNotNull(getClass().getResource("/assets/nullwake/textures/entities/nullwake_presence.png"));
	}

	@Test
	void spawnEggTabHoldsThePresenceEgg() {
		List<Item> items = new ArrayList<>();
		// Invokes the spawn-eggs tab's modify event with a collector, so items gathers every item
		// added there. Only the presence egg is expected.
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS).invoker().modifyOutput(items::add);
		assertEquals(List.of(NullwakeModItems.NULLWAKE_PRESENCE_SPAWN_EGG), items);
		// The egg's type must be the registered presence type, which holds only if the entities
		// loaded before the items.
		assertSame(NullwakeModEntities.NULLWAKE_PRESENCE, ((SpawnEggItem) items.get(0)).getType());
	}

	@Test
	void nwspawnSpawnsOnePresenceFifteenBlocksAhead() throws Exception {
		// facing west, toward -X
		player.setYRot(90);
		assertEquals(1, server.getCommandDispatcher().execute("nwspawn", player.createCommandSourceStack()));
		List<Entity> spawned = level.getAllEntities();
		assertEquals(1, spawned.size());
		assertInstanceOf(NullwakePresenceEntity.class, spawned.get(0));
		// Yaw 90 makes getDirection west, so relative moves x by -15 and keeps the player's y and
		// z.
		assertEquals(player.blockPosition().offset(-15, 0, 0), spawned.get(0).blockPosition());
	}

	@Test
	void nwspawnIsUnknownWithoutPermissionAndSpawnsNothingForANonPlayer() throws Exception {
		// A source whose permission check always fails does not see the command at all. Parsing
		// therefore fails with the unknown-command message.
		CommandSyntaxException refused = assertThrows(CommandSyntaxException.class,
				() -> server.getCommandDispatcher().execute("nwspawn", new CommandSourceStack(player, permission -> false)));
		assertEquals("Unknown or incomplete command", refused.getMessage());

		// A gamemaster source with no entity. The command still runs, but it returns 0 and nothing
		// is spawned.
		CommandSourceStack console = new CommandSourceStack(null, Set.of(Permissions.COMMANDS_GAMEMASTER)::contains);
		assertEquals(0, server.getCommandDispatcher().execute("nwspawn", console));
		assertTrue(level.getAllEntities().isEmpty());
	}
}
