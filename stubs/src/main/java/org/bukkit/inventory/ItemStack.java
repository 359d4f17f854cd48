// Bukkit server API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	public Material type;
	int amount;

	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
	public Material getType() { return amount > 0 ? type : Material.AIR; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
}
