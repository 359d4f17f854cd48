// Bukkit server API stand-in.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.util.Vector;

public class Fireball {
	Vector velocity;
	public boolean incendiary;
	public float yield;

	public Fireball(Vector velocity) { this.velocity = velocity; }
	/**
	 * Gives a Material; Bukkit's entity getType gives an EntityType.
	 */
	public Material getType() { return Material.FIREBALL; }
	public Vector getVelocity() { return velocity; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }
	public void setIsIncendiary(boolean incendiary) { this.incendiary = incendiary; }
	public void setYield(float yield) { this.yield = yield; }
}
