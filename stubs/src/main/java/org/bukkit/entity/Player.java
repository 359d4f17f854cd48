// Bukkit server API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Player extends CommandSender {
	public Set<String> permissions = new HashSet<>();
	public Location location;
	public ItemStack main = new ItemStack(Material.AIR, 0), off = new ItemStack(Material.AIR, 0);
	public List<Fireball> launched = new ArrayList<>();
	Vector velocity;

	public Player(String name) {
		this.name = name;
		Bukkit.server.players.put(name, this);
	}

	public void rightClick() {
		for (ItemStack item : new ItemStack[] { main, off }) {
			Bukkit.server.callEvent(new PlayerInteractEvent(this, Action.RIGHT_CLICK_AIR, item.getAmount() > 0 ? item : null));
		}
	}

	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public Location getLocation() { return location; }

	/**
	 * Ignores the transparent set and returns a Location, not a Block.
	 */
	public Location getTargetBlock(Set<Material> transparent, int distance) {
		Vector d = location.getDirection();
		Location block = location.getBlock();
		for (double s = 0.1; s <= distance && block.getType() == Material.AIR; s += 0.1) {
			block = location.add(d.getX() * s, d.getY() * s, d.getZ() * s).getBlock();
		}
		return block;
	}

	public <T> T launchProjectile(Class<T> type) {
		Fireball ball = new Fireball(location.getDirection());
		launched.add(ball);
		Bukkit.server.callEvent(new ProjectileLaunchEvent());
		return type.cast(ball);
	}

	public Vector getVelocity() { return velocity; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }
	public Player getInventory() { return this; }
	public ItemStack getItemInMainHand() { return main; }
	public ItemStack getItemInOffHand() { return off; }

	/**
	 * Stacks only into the main hand, if empty or of the same type, or else the off hand, with no
	 * stack size cap.
	 */
	public void addItem(ItemStack... stacks) {
		for (ItemStack s : stacks) {
			ItemStack hand = main.getAmount() == 0 || main.type == s.type ? main : off;
			hand.type = s.type;
			hand.setAmount(hand.getAmount() + s.getAmount());
		}
	}

	public void removeItem(ItemStack... stacks) {
		for (ItemStack s : stacks) {
			ItemStack hand = main.getType() == s.getType() ? main : off;
			hand.setAmount(hand.getAmount() - s.getAmount());
		}
	}
}
