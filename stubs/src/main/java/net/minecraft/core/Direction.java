// Stand-in for Minecraft (not the game): the horizontal facings.
package net.minecraft.core;

public enum Direction {
	SOUTH(0, 1), WEST(-1, 0), NORTH(0, -1), EAST(1, 0);

	private final int stepX;
	private final int stepZ;

	Direction(int stepX, int stepZ) {
		this.stepX = stepX;
		this.stepZ = stepZ;
	}

	/** Yaw 0 faces south (+Z), 90 west (-X). */
	public static Direction fromYRot(double yaw) {
		return values()[(int) Math.floor(yaw / 90.0D + 0.5D) & 3];
	}

	public int getStepX() {
		return stepX;
	}

	public int getStepZ() {
		return stepZ;
	}
}
