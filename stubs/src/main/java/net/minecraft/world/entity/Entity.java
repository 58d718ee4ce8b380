// Stand-in for Minecraft (not the game): an entity's identity, position, view and movement.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	private static int lastId;

	private final int id = ++lastId;
	private final UUID uuid = UUID.randomUUID();
	private final EntityType<?> type;
	private final Level level;
	private final double eyeHeight;
	private double x;
	private double y;
	private double z;
	private float yRot;
	private float xRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	private boolean removed;

	public Entity(EntityType<?> type, Level level) {
		this(type, level, type.getHeight() * 0.85D);
	}

	protected Entity(EntityType<?> type, Level level, double eyeHeight) {
		this.type = type;
		this.level = level;
		this.eyeHeight = eyeHeight;
	}

	/** Moves by the delta movement. */
	public void tick() {
		// No collision is checked; Minecraft's Entity.tick only runs the base tick and leaves
		// moving to subclasses.
		setPos(x + deltaMovement.x, y + deltaMovement.y, z + deltaMovement.z);
	}

	public Level level() {
		return level;
	}

	public int getId() {
		return id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(position());
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public Vec3 getEyePosition() {
		return new Vec3(x, y + eyeHeight, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	/** Yaw 0 looks toward +Z and 90 toward -X; a positive pitch looks down. */
	public Vec3 getLookAngle() {
		double yaw = Math.toRadians(yRot);
		double pitch = Math.toRadians(xRot);
		return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public Direction getDirection() {
		return Direction.fromYRot(yRot);
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(double x, double y, double z) {
		deltaMovement = new Vec3(x, y, z);
	}

	public double distanceToSqr(Entity other) {
		Vec3 offset = other.position().subtract(position());
		return offset.dot(offset);
	}

	public boolean isAlive() {
		return !removed;
	}

	public void discard() {
		// This only marks and logs the entity; Minecraft's discard also takes the entity out of
		// its level.
		removed = true;
		level.log("removed", this, position());
	}

	@Override
	public String toString() {
		return type + "#" + id;
	}
}
