/*
 * Spawns ten smoke particles centred half a block above the given point and plays a low-pitched
 * cave sound there, marking a presence leaving or arriving; off the server it does nothing.
 */
package net.mcreator.nullwake.procedures;

import net.mcreator.nullwake.entity.NullwakePresenceEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

public class NullwakePresenceEffectProcedure {

	public static void teleportEffect(NullwakePresenceEntity presence, double x, double y, double z) {
		if (presence == null) {
			return;
		}

		if (!(presence.level() instanceof ServerLevel level)) {
			return;
		}

		level.sendParticles(
				ParticleTypes.SMOKE,
				x,
				y + 0.5D,
				z,
				10,
				0.25D,
				0.5D,
				0.25D,
				0.01D
		);

		level.playSound(
				null,
				x,
				y,
				z,
				SoundEvents.AMBIENT_CAVE,
				SoundSource.AMBIENT,
				0.25F,
				0.55F
		);
	}

}
