// Stand-in for Minecraft (not the game): walks its mob straight toward the target, each tick.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class PathNavigation {
	private final Mob mob;
	private Entity target;
	private double speedModifier;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public boolean moveTo(Entity target, double speedModifier) {
		this.target = target;
		this.speedModifier = speedModifier;
		// This always returns true and searches for no path; Minecraft's moveTo returns false when
		// no path to the target is found.
		return true;
	}

	public void stop() {
		target = null;
	}

	public void tick() {
		if (target == null)
			return;
		double dx = target.getX() - mob.getX();
		double dz = target.getZ() - mob.getZ();
		double distance = Math.sqrt(dx * dx + dz * dz);
		// stops a block short of the target
		double step = Math.min(distance - 1.0D, speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
		if (step <= 0.0D) {
			stop();
			return;
		}
		mob.setPos(mob.getX() + dx / distance * step, mob.getY(), mob.getZ() + dz / distance * step);
	}
}
