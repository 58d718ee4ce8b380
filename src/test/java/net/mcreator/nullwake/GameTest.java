/*
 * Shared harness for the mod's JUnit tests. It builds the world once, then before each test
 * removes earlier players and entities and records where the level log ends. Its helpers tick the
 * server and search the log's block, particle, sound, chat and entity entries. until and tickUntil
 * return the first wanted entry, or fail once their bound is used up.
 */
package net.mcreator.nullwake;

import static org.junit.jupiter.api.Assertions.fail;

import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level.Logged;

/**
 * Loads the mod once, as the start does, onto one server whose time only rises, so the mod's
 * static cooldowns stay meaningful. Each test gets a new player (fresh per-player state) far from
 * the earlier ones, by day unless it sets the clock.
 */
abstract class GameTest {
	/**
	 * Static, so every test class reuses the same server; start builds it only when it is still
	 * null.
	 */
	static MinecraftServer server;
	static ServerLevel level;
	private static int players;

	ServerPlayer player;
	/** Time of day held through every tick; null lets the clock run. */
	Long clock;
	/**
	 * Log size when the test began. logged reads only from here on, so output from earlier tests
	 * is ignored.
	 */
	int mark;

	@BeforeAll
	static void start() throws Exception {
		if (server == null) {
			Main.loadMods();
			server = Main.startServer();
			level = server.overworld();
		}
	}

	@BeforeEach
	void join() {
		// The list is copied first, because remove changes the live player list while it is being
		// walked.
		for (ServerPlayer old : List.copyOf(server.getPlayerList().getPlayers()))
			server.getPlayerList().remove(old);
		// Clears presences left by earlier tests, so checks such as getAllEntities().size() start
		// from zero.
		level.getAllEntities().forEach(Entity::discard);
		player = newPlayer();
		server.getPlayerList().placeNewPlayer(player);
		// Set to day after the player is placed. A test may overwrite it before it ticks.
		clock = 1000L;
		mark = level.getLog().size();
	}

	/** A game master at sea level, 1000 blocks past the last one; not yet on the server. */
	ServerPlayer newPlayer() {
		ServerPlayer newcomer = new ServerPlayer(level, "Tester", Set.of(Permissions.COMMANDS_GAMEMASTER)::contains);
		// The nth newcomer stands at x = n * 1000 + 0.5; for example, the third stands at 3000.5.
		newcomer.teleportTo(++players * 1000 + 0.5, 63, 0.5);
		return newcomer;
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			// The time is reset before every tick, so the time of day never advances while clock
			// is set.
			if (clock != null)
				level.setOverworldClockTime(clock);
			server.tickServer();
		}
	}

	/** Ticks to the next tick on which the core samples. */
	void toSample() {
		// Always ticks at least once, then stops at a game time divisible by 10. For example, from
		// game time 23 it ticks until 30.
		do
			tick(1);
		while (level.getGameTime() % 10 != 0);
	}

	List<Logged> logged(String kind) {
		return level.getLog().subList(mark, level.getLog().size()).stream().filter(entry -> entry.kind().equals(kind)).toList();
	}

	/** Runs the step (some ticks or a call) until it logs what is wanted, at most the given times. */
	Logged until(int times, Runnable step, Predicate<Logged> wanted) {
		for (int i = 0; i < times; i++) {
			// Only entries logged by this step are tested, so an entry from an earlier step is
			// never returned again.
			int from = level.getLog().size();
			step.run();
			for (Logged entry : level.getLog().subList(from, level.getLog().size()))
				if (wanted.test(entry))
					return entry;
		}
		// fail throws, so this return never completes; the generic result only satisfies the
		// return type.
		return fail("not logged after " + times + " steps");
	}

	/** Ticks ten at a time, one core sample each, until it logs what is wanted. */
	Logged tickUntil(int ticks, Predicate<Logged> wanted) {
		// ticks / 10 steps of ten ticks each, so 1500 gives 150 steps. Any remainder under 10 is
		// dropped.
		return until(ticks / 10, () -> tick(10), wanted);
	}

	static Predicate<Logged> is(String kind, String... whats) {
		// An empty whats matches every entry of that kind.
		return entry -> entry.kind().equals(kind) && (whats.length == 0 || List.of(whats).contains(entry.what()));
	}

	/** Horizontal distance from the entity to where it was logged. */
	static double away(Entity entity, Logged entry) {
		return Math.hypot(entry.at().x - entity.getX(), entry.at().z - entity.getZ());
	}

	static BlockPos at(Logged entry) {
		// Each coordinate is rounded down to its block, so (-0.5, 63.2, 10.9) gives (-1, 63, 10).
		return BlockPos.containing(entry.at());
	}
}
