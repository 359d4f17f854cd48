// Bukkit server API stand-in.
package org.bukkit.util;

public class Vector {
	double x, y, z;

	public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	/**
	 * Returns a new vector, while Bukkit's multiply scales this one in place.
	 */
	public Vector multiply(double m) { return new Vector(x * m, y * m, z * m); }
}
