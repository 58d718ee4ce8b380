/*
 * Tests the stages read through NullwakeStageProcedure.getStage, with one sample every 10 ticks.
 * Stage 1 follows 100 blocks of travel. Stage 2 follows 500 blocks and 600 night samples. Stage 3
 * follows 1500 blocks, 1800 night samples and then 600 underground samples. Also tests the chat
 * heartbeat.
 */
package net.mcreator.nullwake;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.nullwake.procedures.NullwakeStageProcedure;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level.Logged;

class ProgressionTest extends GameTest {

	/** Moves the player the given blocks east, at the given height, and takes one sample. */
	int travel(double blocks, double y) {
		// Teleports rather than walks, so the next sample sees the whole distance at once.
		player.teleportTo(player.getX() + blocks, y, player.getZ());
		tick(10);
		return NullwakeStageProcedure.getStage(player);
	}

	@Test
	void stagesAreEarnedByTravelNightsAndTimeUnderground() {
		toSample();
		assertEquals(0, travel(99.9, 63));
		// 99.9 blocks and then 0.1 more: stage 1 arrives exactly when 100 blocks are reached.
		assertEquals(1, travel(0.1, 63));

		// 500 blocks and 600 night samples
		assertEquals(1, travel(400, 63));
		clock = 13000L;
		// 599 night samples still leave stage 1, and the 600th sample, ten ticks later, gives
		// stage 2.
		tick(5990);
		assertEquals(1, NullwakeStageProcedure.getStage(player));
		tick(10);
		assertEquals(2, NullwakeStageProcedure.getStage(player));

		// 1500 blocks and 1800 night samples, then 600 underground samples
		assertEquals(2, travel(1000, 63));
		tick(11990);
		// y 40 counts as underground; the 11990 ticks before it complete the 1800 night samples.
		assertEquals(2, travel(0, 40));
		tick(5980);
		assertEquals(2, NullwakeStageProcedure.getStage(player));
		tick(10);
		assertEquals(3, NullwakeStageProcedure.getStage(player));
	}

	@Test
	void heartbeatTellsOnePlayerEveryHundredTicks() {
		server.getPlayerList().placeNewPlayer(newPlayer());
		tick(200);
		List<Logged> chat = logged("chat");
		assertEquals(2, chat.size());
		// 200 ticks with two players give two lines, so each 100 ticks tell one player, and the
		// tick count in the message ends in 00.
		for (Logged line : chat)
			assertTrue(line.what().matches("Tester: NULLWAKE CORE WORKS \\| TICKS: \\d*00"), line.what());
	}
}
