// Stand-in for Minecraft (not the game).
package net.minecraft.world.phys;

public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0.0D, 0.0D, 0.0D);

	public final double x;
	public final double y;
	public final double z;

	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3 add(double dx, double dy, double dz) {
		return new Vec3(x + dx, y + dy, z + dz);
	}

	public Vec3 subtract(Vec3 other) {
		return add(-other.x, -other.y, -other.z);
	}

	public double dot(Vec3 other) {
		return x * other.x + y * other.y + z * other.z;
	}

	public Vec3 normalize() {
		double length = Math.sqrt(dot(this));
		return length < 1.0E-5D ? ZERO : new Vec3(x / length, y / length, z / length);
	}

	public double horizontalDistanceSqr() {
		return x * x + z * z;
	}

	@Override
	public String toString() {
		// Prints two decimals and no brackets; Minecraft's prints full values as (x, y, z).
		return String.format("%.2f %.2f %.2f", x, y, z);
	}
}
