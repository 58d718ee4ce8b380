// Stand-in for Minecraft (not the game): the server's level, its players and entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
	private final List<ServerPlayer> players = new ArrayList<>();
	private final List<Entity> entities = new ArrayList<>();
	private final DimensionType dimensionType = new DimensionType(-64);

	public List<ServerPlayer> players() {
		return players;
	}

	public DimensionType dimensionType() {
		return dimensionType;
	}

	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		log("added", entity, entity.position());
		// Always true; the game can refuse, for example a duplicate UUID.
		return true;
	}

	public List<Entity> getAllEntities() {
		return entities.stream().filter(Entity::isAlive).toList();
	}

	public int sendParticles(SimpleParticleType type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		log("particles", type.id(), new Vec3(x, y, z));
		// Returns count; the game returns how many players were sent the particles.
		return count;
	}

	/** Game time and the clock rise by one, then every entity and player ticks. */
	public void tick() {
		gameTime++;
		clockTime++;
		for (Entity entity : getAllEntities())
			if (entity.isAlive())
				entity.tick();
		entities.removeIf(entity -> !entity.isAlive());
		for (ServerPlayer player : List.copyOf(players))
			player.tick();
	}
}
