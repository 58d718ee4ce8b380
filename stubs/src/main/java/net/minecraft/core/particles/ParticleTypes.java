// Stand-in for Minecraft (not the game).
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public class ParticleTypes {
	public static final SimpleParticleType SMOKE = new SimpleParticleType(Identifier.parse("smoke"));
	public static final SimpleParticleType PORTAL = new SimpleParticleType(Identifier.parse("portal"));
	public static final SimpleParticleType REVERSE_PORTAL = new SimpleParticleType(Identifier.parse("reverse_portal"));
}
