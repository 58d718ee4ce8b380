/*
 * Tests the presence as driven by NullwakePresenceBehaviorProcedure on each tick. It closes in on
 * a player looking away, stops while looked at, and is later removed with smoke where it stood.
 * When unwatched, it teleports to a standable spot ahead of the player, leaving smoke and a sound
 * at both ends. Positions are checked through the shared level log and the entity itself.
 */
package net.mcreator.nullwake;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.nullwake.entity.NullwakePresenceEntity;
import net.mcreator.nullwake.init.NullwakeModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.phys.Vec3;

class PresenceTest extends GameTest {

	/** A presence the given blocks south (+Z) of the player. */
	NullwakePresenceEntity presenceSouth(int blocks) {
		// Built through the registered type, so its default attributes are set. The offset keeps
		// the player's x and y.
		NullwakePresenceEntity presence = NullwakeModEntities.NULLWAKE_PRESENCE.create(level, null, player.blockPosition().offset(0, 0, blocks),
				EntitySpawnReason.COMMAND, true, false);
		level.addFreshEntity(presence);
		return presence;
	}

	@Test
	void presenceChasesAnUnwatchedPlayer() {
		NullwakePresenceEntity presence = presenceSouth(20);
		// looking north, away from it
		player.setYRot(180);
		tick(20);
		// It starts 20 blocks away and must be about 15 away after 20 ticks, so it covered roughly
		// 5 blocks.
		assertEquals(15.0, Math.sqrt(presence.distanceToSqr(player)), 0.5);
	}

	@Test
	void presenceHaltsWhileWatchedThenVanishesAfterALongStare() {
		NullwakePresenceEntity presence = presenceSouth(40);
		player.setYRot(180);
		tick(10);
		Vec3 start = presence.position();
		// Less than 39 blocks away means it moved at least a block closer in 10 unwatched ticks.
		assertTrue(presence.distanceToSqr(player) < 39 * 39);

		// looking at it: each tick halts it one time in five, and 100 ticks miss that 2e-10 of the time
		player.setYRot(0);
		tick(100);
		Vec3 halted = presence.position();
		tick(20);
		// Vec3 strings here show two decimals, so the positions must match to that precision.
		assertEquals(halted.toString(), presence.position().toString());
		assertNotEquals(start.toString(), halted.toString());

		// Up to 70,000 single ticks are allowed for a removed entry to be logged.
		until(70_000, () -> tick(1), is("removed"));
		assertFalse(presence.isAlive());
		// A squared distance under 0.3 means the smoke lies within about 0.55 blocks of the halted
		// spot.
		assertTrue(logged("particles").stream().anyMatch(smoke -> smoke.what().equals("minecraft:smoke")
				&& smoke.at().subtract(halted).dot(smoke.at().subtract(halted)) < 0.3));
	}

	@Test
	void unwatchedPresenceTeleportsToAStandableSpotInFrontOfThePlayer() {
		// looking south while the presence closes in from the north
		NullwakePresenceEntity presence = presenceSouth(-5);
		Vec3[] before = new Vec3[1];
		// The position is recorded before each tick, so when smoke is logged, before[0] holds
		// where the presence stood just before it moved.
		until(25_000, () -> {
			before[0] = presence.position();
			tick(1);
		}, is("particles", "minecraft:smoke"));
		Vec3 look = player.getLookAngle();
		Vec3 offset = presence.position().subtract(player.position());
		double distance = Math.sqrt(offset.horizontalDistanceSqr());
		// Between 9 and 19 blocks from the player horizontally.
		assertTrue(distance >= 9 && distance <= 19, "distance " + distance);
		// in the half-plane ahead, give or take the rounding to a block
		assertTrue(look.dot(offset) / distance > -0.08);
		BlockPos feet = presence.blockPosition();
		assertTrue(level.getBlockState(feet).isAir() && level.getBlockState(feet.above()).isAir() && level.getBlockState(feet.below()).isSolid());
		// smoke and a sound at the old spot and at the new one
		for (Vec3 spot : new Vec3[] { before[0], presence.position() }) {
			// Smoke half a block above each spot and a sound exactly at it, for both the departure
			// and the arrival.
			assertTrue(logged("particles").stream().anyMatch(smoke -> smoke.at().subtract(spot).toString().equals("0.00 0.50 0.00")));
			assertTrue(logged("sound").stream().anyMatch(sound -> sound.at().subtract(spot).toString().equals("0.00 0.00 0.00")));
		}
	}
}
