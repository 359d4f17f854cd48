// Bukkit server API stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	double x, y, z;
	float yaw, pitch;

	public Location(double x, double y, double z, float yaw, float pitch) { this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }
	public Location add(double x, double y, double z) { return new Location(this.x + x, this.y + y, this.z + z, yaw, pitch); }
	public float getPitch() { return pitch; }

	public Vector getDirection() {
		double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
		return new Vector(-Math.cos(p) * Math.sin(w), -Math.sin(p), Math.cos(p) * Math.cos(w));
	}

	/**
	 * Gives a floored Location, not a Block as in Bukkit.
	 */
	public Location getBlock() { return new Location(Math.floor(x), Math.floor(y), Math.floor(z), 0, 0); }
	public Material getType() { return Bukkit.server.blocks.getOrDefault(x + "," + y + "," + z, Material.AIR); }
	public void setType(Material type) { Bukkit.server.blocks.put(x + "," + y + "," + z, type); }
}
