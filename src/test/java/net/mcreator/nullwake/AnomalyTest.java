/*
 * Tests the anomaly lifecycle through NullwakeAnomalyManagerProcedure and the effect and pulse
 * procedures. No anomaly forms by day or below sea level. At night one appears diagonally 8 to 16
 * blocks from the player and is marked. A replacement lasts 2400 manager ticks. While active, an
 * anomaly leaves smoke at the moving player's feet and turns nearby ground to deepslate. Every
 * check reads the shared level log kept by GameTest.
 */
package net.mcreator.nullwake;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.nullwake.procedures.NullwakeAnomalyManagerProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level.Logged;
import net.minecraft.world.phys.Vec3;

class AnomalyTest extends GameTest {

	@Test
	void anomalyAppearsAtNightAndIsMarked() {
		// Night clock. tickUntil samples every 10 ticks, so the deepslate block that marks a new
		// anomaly has up to 150 samples to appear.
		clock = 13000L;
		BlockPos anomaly = at(tickUntil(1500, is("block", "minecraft:deepslate")));
		int dx = anomaly.getX() - player.getBlockX();
		int dz = anomaly.getZ() - player.getBlockZ();
		// Equal |dx| and |dz| means a diagonal: dx 12, dz -12 passes, while dx 12, dz 11 fails.
		assertTrue(Math.abs(dx) == Math.abs(dz) && Math.abs(dx) >= 8 && Math.abs(dx) <= 16, dx + " " + dz);
		assertEquals(63, anomaly.getY());
		assertEquals(anomaly, NullwakeAnomalyManagerProcedure.get(player));

		// The block centre at floor height. The effect's burst should sit exactly one block above
		// it, and the pulse ring should lie 2 blocks out horizontally.
		Vec3 centre = new Vec3(anomaly.getX() + 0.5, anomaly.getY(), anomaly.getZ() + 0.5);
		// the effect over it, the pulse's ring around it, and their low sounds
		assertTrue(logged("particles").stream().anyMatch(burst -> burst.what().equals("minecraft:reverse_portal")
				&& burst.at().subtract(centre).toString().equals("0.00 1.00 0.00")));
		assertTrue(logged("particles").stream().anyMatch(burst -> burst.what().equals("minecraft:portal")
				&& Math.abs(Math.sqrt(burst.at().subtract(centre).horizontalDistanceSqr()) - 2) < 1e-9));
		// Exactly two sounds at the anomaly block: one from the effect and one from the pulse.
		assertEquals(2, logged("sound").stream().filter(sound -> at(sound).equals(anomaly)).count());
	}

	@Test
	void noAnomalyByDayNorBelowSeaLevel() {
		// each sample makes one one time in five: 100 samples miss that 2e-10 of the time
		tick(1000);
		// Ticks first by day at the default clock of 1000, then at night with the player one block
		// below sea level at y 62. Neither phase may log a block or leave an anomaly.
		clock = 13000L;
		player.teleportTo(player.getX(), 62, player.getZ());
		tick(1000);
		assertTrue(logged("block").isEmpty());
		assertNull(NullwakeAnomalyManagerProcedure.get(player));
	}

	@Test
	void anomalyLastsTwentyFourHundredSamplesAndANewOneReplacesIt() {
		ServerPlayer owner = newPlayer();
		BlockPos first = owner.blockPosition().offset(10, 0, 10);
		BlockPos second = owner.blockPosition().offset(-10, 0, 10);
		// Created by a direct call with no server ticking, so only the manager's own tick count
		// matters.
		NullwakeAnomalyManagerProcedure.create(owner, first);
		for (int i = 0; i < 1000; i++)
			NullwakeAnomalyManagerProcedure.tick(owner);
		// Creating again replaces the first anomaly, and the 2400-tick count runs from this call.
		NullwakeAnomalyManagerProcedure.create(owner, second);
		for (int i = 0; i < 2400; i++)
			NullwakeAnomalyManagerProcedure.tick(owner);
		assertEquals(second, NullwakeAnomalyManagerProcedure.get(owner));
		// The 2401st tick clears it, so the lifetime is exactly 2400 manager ticks.
		NullwakeAnomalyManagerProcedure.tick(owner);
		assertNull(NullwakeAnomalyManagerProcedure.get(owner));
	}

	@Test
	void activeAnomalySmokesAtMovingFeetSpreadsAndDistortsTheGround() {
		BlockPos anomaly = player.blockPosition().offset(10, 0, 0);
		NullwakeAnomalyManagerProcedure.create(player, anomaly);
		// The player moves 0.2 blocks per tick for 10 ticks. Smoke is expected at y 63.15, which
		// is 0.15 above feet standing at 63.
		player.setDeltaMovement(0.2, 0, 0);
		tick(10);
		player.setDeltaMovement(0, 0, 0);
		assertTrue(logged("particles").stream().anyMatch(smoke -> smoke.what().equals("minecraft:smoke")
				&& Math.abs(smoke.at().y - 63.15) < 1e-9));

		// ground turned to deepslate within 8 blocks, and deepslate spread on top within 4
		Logged distorted = tickUntil(5000, entry -> entry.kind().equals("block") && at(entry).getY() == 62);
		// The limit 129 is 8 squared on both x and z, plus 1 for the one-block drop from the
		// anomaly at y 63 to the ground at y 62.
		assertTrue(at(distorted).distSqr(anomaly) <= 8 * 8 * 2 + 1);
		Logged spread = tickUntil(5000, entry -> entry.kind().equals("block") && at(entry).getY() == 63);
		// The spread lies at the anomaly's own height, so there is no y term, and 4 * 4 * 2 = 32.
		assertTrue(at(spread).distSqr(anomaly) <= 4 * 4 * 2);
		assertEquals("minecraft:deepslate", distorted.what());
		assertEquals("minecraft:deepslate", spread.what());
	}
}
