/*
 * Tests the stage-driven events around a player: night whispers, deepslate and sounds from
 * NullwakeStageReactionProcedure, and false-presence sounds whose kinds widen with stage. Also
 * covered are ground edits, a sound behind a still view, distortion bursts, director events, scare
 * events and the stage 3 presence spawn. Each test sets a stage or a night clock and waits on the
 * level log with generous tick bounds, because the events are random.
 */
package net.mcreator.nullwake;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import net.mcreator.nullwake.procedures.NullwakeDirectorProcedure;
import net.mcreator.nullwake.procedures.NullwakeStageProcedure;
import net.mcreator.nullwake.procedures.NullwakeStageReactionProcedure;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level.Logged;
import net.minecraft.world.phys.Vec3;

class StageEventsTest extends GameTest {
	/**
	 * Sounds allowed for a false presence at stage 1.
	 */
	static final Predicate<Logged> STAGE_ONE_FALSE_PRESENCE = is("sound", "minecraft:block.stone.step", "minecraft:block.deepslate.step",
			"minecraft:block.grass.step", "minecraft:block.wood.step", "minecraft:block.stone.break", "minecraft:block.wood.break",
			"minecraft:block.iron_door.open", "minecraft:block.chest.open");
	/**
	 * Sounds that appear only above stage 1; none of them may occur while the stage is 1.
	 */
	static final Predicate<Logged> LATER_FALSE_PRESENCE = is("sound", "minecraft:entity.player.attack.strong", "minecraft:entity.player.hurt",
			"minecraft:entity.player.breath", "minecraft:block.cave_vines.pick_berries", "minecraft:block.water.ambient");

	@Test
	void nightWhispersPlayAtThePlayer() {
		clock = 13000L;
		// Only sounds at the player's own block count, so matching sounds logged elsewhere are
		// ignored.
		tickUntil(130_000, entry -> is("sound", "minecraft:ambient.cave", "minecraft:entity.enderman.stare", "minecraft:block.respawn_anchor.deplete")
				.test(entry) && at(entry).equals(player.blockPosition()));
	}

	@Test
	void stageReactionPlacesDeepslateAtStageOneAndSoundsFromStageTwo() {
		// a player off the server, so that nothing else acts around it
		ServerPlayer watched = newPlayer();
		// Set directly, since watched is not on the server and the reaction is called by hand
		// rather than through ticking.
		level.setOverworldClockTime(13000);
		// The first entry from a stage 1 reaction must be deepslate at y 63, within 6 blocks of
		// the player on x and on z.
		Logged placed = until(3000, () -> NullwakeStageReactionProcedure.execute(watched, 1), entry -> true);
		assertEquals("minecraft:deepslate", placed.what());
		assertEquals(63, at(placed).getY());
		assertTrue(Math.abs(at(placed).getX() - watched.getBlockX()) <= 6 && Math.abs(at(placed).getZ() - watched.getBlockZ()) <= 6);

		// A stage 2 reaction must instead play a cave sound at the player's own block.
		Logged heard = until(3000, () -> NullwakeStageReactionProcedure.execute(watched, 2), entry -> true);
		assertEquals("sound minecraft:ambient.cave", heard.kind() + " " + heard.what());
		assertEquals(watched.blockPosition(), at(heard));
	}

	@Test
	void falsePresenceSoundsAroundThePlayer() {
		NullwakeStageProcedure.setStage(player, 1);
		Logged heard = tickUntil(5000, STAGE_ONE_FALSE_PRESENCE);
		// Between 5 and 26 blocks from the player horizontally.
		assertTrue(away(player, heard) >= 5 && away(player, heard) <= 26);
	}

	@Test
	void falsePresenceWidensItsKindsWithStage() {
		NullwakeStageProcedure.setStage(player, 1);
		// at least 110 events, each of a later kind about one time in five were stage 1 not held back
		tick(100_000);
		assertTrue(logged("sound").stream().anyMatch(STAGE_ONE_FALSE_PRESENCE));
		assertFalse(logged("sound").stream().anyMatch(LATER_FALSE_PRESENCE));
		// Raising the stage to 3 must then let a later kind through within the bound.
		NullwakeStageProcedure.setStage(player, 3);
		tickUntil(100_000, LATER_FALSE_PRESENCE);
	}

	@Test
	void environmentalEditsSwapGroundNearThePlayer() {
		NullwakeStageProcedure.setStage(player, 1);
		// feet in the grass layer
		player.teleportTo(player.getX(), 62, player.getZ());
		Logged edit = tickUntil(200_000, is("block"));
		// The first block edit must turn ground at y 62 into dirt, 7 to 19 blocks away.
		assertEquals("minecraft:dirt", edit.what());
		assertEquals(62, at(edit).getY());
		assertTrue(away(player, edit) >= 7 && away(player, edit) <= 19);
	}

	@Test
	void environmentalEditsPlaceCryingObsidianAtStageThree() {
		NullwakeStageProcedure.setStage(player, 3);
		Logged edit = tickUntil(600_000, is("block", "minecraft:crying_obsidian"));
		// Crying obsidian lands at y 63, the player's foot level, 13 to 26 blocks away.
		assertEquals(63, at(edit).getY());
		assertTrue(away(player, edit) >= 13 && away(player, edit) <= 26);
	}

	/** Where observation plays its sound: 6 blocks behind the player, half a block up. */
	Vec3 behind() {
		Vec3 look = player.getLookAngle();
		// The horizontal look parts are negated. At pitch 0 and yaw 0 the look is (0, 0, 1), so
		// the point lies 6 blocks toward -Z. At pitch 30, as in the tests below, those parts
		// shrink by cos 30, which puts the point about 5.2 blocks back.
		return new Vec3(player.getX() - look.x * 6, player.getY() + 0.5, player.getZ() - look.z * 6);
	}

	@Test
	void stillViewBringsASoundFromBehind() {
		NullwakeStageProcedure.setStage(player, 1);
		// looking down at the ground ahead, as a reaction needs a block in view
		player.setYRot(30);
		player.setXRot(30);
		Vec3 behind = behind();
		// A squared distance under 1e-12 means the sound must sit at exactly this point.
		tickUntil(6000, entry -> is("sound", "minecraft:ambient.cave").test(entry) && entry.at().subtract(behind).dot(entry.at().subtract(behind)) < 1e-12);
	}

	@Test
	void turningViewKeepsObservationQuiet() {
		NullwakeStageProcedure.setStage(player, 1);
		player.setXRot(30);
		// 600 samples, each turning the yaw by 5 degrees, so the view never holds still between
		// samples.
		for (int sample = 0; sample < 600; sample++) {
			player.setYRot(player.getYRot() + 5);
			Vec3 behind = behind();
			// Only this sample's entries are checked against the behind point for the current yaw.
			int from = level.getLog().size();
			tick(10);
			assertFalse(level.getLog().subList(from, level.getLog().size()).stream()
					.anyMatch(entry -> entry.kind().equals("sound") && entry.at().subtract(behind).dot(entry.at().subtract(behind)) < 1e-12));
		}
	}

	Predicate<Logged> burst(String particle) {
		// A burst is a particle entry exactly one block above the player's position.
		return entry -> is("particles", particle).test(entry) && entry.at().subtract(player.position()).toString().equals("0.00 1.00 0.00");
	}

	@Test
	void distortionBurstsWithSmokeAndACaveSound() {
		NullwakeStageProcedure.setStage(player, 1);
		tickUntil(9000, burst("minecraft:smoke"));
		// A sound at the player's exact position comes with the smoke, and portal particles must
		// not appear below stage 3.
		assertTrue(logged("sound").stream().anyMatch(sound -> sound.at().subtract(player.position()).toString().equals("0.00 0.00 0.00")));
		assertFalse(logged("particles").stream().anyMatch(burst("minecraft:portal")));
	}

	@Test
	void distortionBurstAddsPortalsAtStageThree() {
		NullwakeStageProcedure.setStage(player, 3);
		tickUntil(9000, burst("minecraft:smoke"));
		assertTrue(logged("particles").stream().anyMatch(burst("minecraft:portal")));
		assertTrue(logged("particles").stream().anyMatch(burst("minecraft:reverse_portal")));
	}

	@Test
	void directorChainsEventsAroundThePlayer() {
		// a player off the server, so that only the director acts around it
		ServerPlayer watched = newPlayer();
		// The director is called by hand after every 10 ticks. The first entry within 40 blocks of
		// watched must be a sound, particles or a block.
		NullwakeStageProcedure.setStage(watched, 3);
		Logged event = until(300_000, () -> {
			tick(10);
			NullwakeDirectorProcedure.execute(watched);
		}, entry -> away(watched, entry) < 40);
		assertTrue(List.of("sound", "particles", "block").contains(event.kind()));
	}

	@Test
	void scareEventsSoundShowOrPlaceSomethingNearby() {
		NullwakeStageProcedure.setStage(player, 1);
		// A scare is deepslate anywhere, a cave sound at least 11 blocks away, or smoke at least 7
		// blocks away; these minimum distances pass over matching entries logged nearer the
		// player.
		Logged scare = tickUntil(5000, entry -> is("block", "minecraft:deepslate").test(entry)
				|| is("sound", "minecraft:ambient.cave").test(entry) && away(player, entry) >= 11
				|| is("particles", "minecraft:smoke").test(entry) && away(player, entry) >= 7);
		assertTrue(away(player, scare) >= 5 && away(player, scare) <= 21);
	}

	@Test
	void scareEventsSpawnAPresenceAtStageThree() {
		NullwakeStageProcedure.setStage(player, 3);
		Logged added = tickUntil(150_000, is("added"));
		assertTrue(added.what().startsWith("nullwake:nullwake_presence"));
		// At the default yaw of 0 the player faces +Z, so the presence must appear exactly 15
		// blocks south.
		assertEquals(player.blockPosition().offset(0, 0, 15), at(added));
	}
}
