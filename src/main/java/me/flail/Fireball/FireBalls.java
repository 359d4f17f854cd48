/*
 * Lets players who have permission throw fireballs by right-clicking while holding one, with a
 * per-player cooldown and a charge taken from the stack. onEnable registers event listeners, reads
 * the cooldown once into a static field and binds command names to Commands executors. Each
 * right-click goes through onPlayerLaunch, which checks the held items, permission and cooldown,
 * consumes items, launches through doThrow, may push the player by pitch, and then stamps the
 * throw time.
 */
package me.flail.Fireball;

import java.util.WeakHashMap;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class FireBalls extends JavaPlugin implements Listener, CommandExecutor {
	
	/**
	 * Last successful throw time in milliseconds per player. Weak keys let an entry go once its
	 * Player object is no longer referenced elsewhere.
	 */
	public Map<Player, Long> lastTimes = new WeakHashMap<Player, Long>();

	private ConsoleCommandSender console = Bukkit.getConsoleSender();

	static long coolDown;

	@Override
	public void onEnable() {
		/*
		 *	Configure command to work parallel to FB
		 *	Register events
		 */
		String version = this.getConfig().getString("version");
		this.getServer().getPluginManager().registerEvents(this, this);
		this.getServer().getPluginManager().registerEvents(new me.flail.ThrowableFireballs.FireballVelocity(), this);
		saveDefaultConfig();
		// The config gives seconds, so 1.5 becomes 1500 ms, shared by every player.
		coolDown = (long) (getConfig().getDouble("cooldown") * 1000);
		// When a plugin under that name is loaded and enabled, fb gets no executor and only the
		// three longer names are bound.
		if(this.getServer().getPluginManager().getPlugin("FeatherBoard") != null
				&& this.getServer().getPluginManager().getPlugin("FeatherBoard").isEnabled()) {
			this.getCommand("fireball").setExecutor(new Commands());
			this.getCommand("throwablefireballs").setExecutor(new Commands());
			this.getCommand("fireballs").setExecutor(new Commands());
			console.sendMessage(ChatColor.GREEN + "Featherboard found, disabling command /fb");
		}
		else {
			this.getCommand("fb").setExecutor(new Commands());
			this.getCommand("fireball").setExecutor(new Commands());
			this.getCommand("throwablefireballs").setExecutor(new Commands());
			this.getCommand("fireballs").setExecutor(new Commands());
		
		}
		console.sendMessage(" ");
		console.sendMessage(ChatColor.GOLD + " ThrowableFireballs" +ChatColor.RED + " v"+version);
		console.sendMessage(ChatColor.DARK_GREEN + " by ExampleAuthor");
		console.sendMessage(ChatColor.GOLD + " Grief Extreme!?!?");
		console.sendMessage(" ");
		
	}

	@Override
	public void onDisable() {
		this.console.sendMessage("Disabled Throwable Fireballs by ExampleAuthor");
		this.console.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Farewell!");
	}

	@EventHandler
	public void onPlayerLaunch(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		Action action = event.getAction();
		// Only right-clicks, whether on a block or into the air, can throw.
		if (action != Action.RIGHT_CLICK_BLOCK && action != Action.RIGHT_CLICK_AIR) {
			return;
		}
		Material fb = player.getInventory().getItemInMainHand().getType();
		Material fbo = player.getInventory().getItemInOffHand().getType();
		boolean fboEnabled = getConfig().getBoolean("AllowOffhandThrowing");
		ItemStack item = event.getItem();
		// Passes if the main hand holds a fireball, or if the off hand does and offhand throwing
		// is enabled in the config.
		if (fb != Material.FIREBALL && (fbo != Material.FIREBALL || !fboEnabled)) {
			return;
		}
		// The clicked item must itself be a fireball, because that stack is the one charged below.
		if (item == null || item.getType() != Material.FIREBALL) {
			return;
		}
		Player p = event.getPlayer();
		Long lastTime = this.lastTimes.get(p);
		Material pb = p.getLocation().add(0.0, -1.0, 0.0).getBlock().getType();
		Material pbx1 = p.getLocation().add(1.0, -1.0, 0.0).getBlock().getType();
		Material pbz1 = p.getLocation().add(0.0, -1.0, 1.0).getBlock().getType();
		Material pbx2 = p.getLocation().add(-1.0, -1.0, 0.0).getBlock().getType();
		Material pbz2 = p.getLocation().add(0.0, -1.0, -1.0).getBlock().getType();
		Material Air = Material.AIR;
		// A null set makes only air transparent. If no solid block is within five blocks, the
		// result is air, which selects the no-push branch.
		Material lookedAtBlock = p.getTargetBlock((Set<Material>) null, 5).getType();
		// Swapping & for the section sign lets config text carry colour codes.
		String prefix = this.getConfig().getString("Prefix").replace("&", "§");
		if (p.hasPermission("fireball.throw")) {
			if(lastTime != null && lastTime + coolDown >= System.currentTimeMillis()) {
				//player has not waited the cooldown
				if(lastTime != null) {
					if(this.getConfig().getBoolean("verbose")) {
						// Remaining seconds are rounded down, and the +1 below rounds them up.
						// With coolDown 3000 and a throw 1000 ms ago, (3000-1000)/1000 = 2, which
						// is shown as 3.
						int cooldowntime = (int) (coolDown - (System.currentTimeMillis() - lastTime)) / 1000;
						p.sendMessage(prefix + 
								this.getConfig().getString("CooldownMessage").replace("%cooldown%", String.valueOf(cooldowntime+1)).replace("&", "§"));
					}
				}
			}
			else {
				int consume = this.getConfig().getInt("fireballamount");
				if (p.hasPermission("fireball.infinite")) {
					consume = 0;
				}
				final int amount = item.getAmount();
				// A stack smaller than the charge cancels the throw without starting the cooldown.
				// With fireballamount 1 and 5 held, 4 remain; an exact match removes the stack.
				if (amount < consume) {
					return;
				}
				if (amount == consume) {
					p.getInventory().removeItem(new ItemStack[] { item });
				} else {
					item.setAmount(amount - consume);
				}
				executeThrow();
				// Pitch grows as the player looks down, up to 90. When a block is in sight, the
				// velocity is set twice: first as the look direction times a factor, then keeping
				// that X and Z with a fixed Y. For example, pitch 75 gives the direction ×3.8 with
				// Y 1.5, and 30–70 pushes backwards ×0.6. Looking up falls into the below-30 band.
				float pitch = p.getLocation().getPitch();
				if (pitch >= 70 && pitch <= 80.4 && lookedAtBlock != Air) {
					this.doThrow(p.launchProjectile(Fireball.class));
					event.getPlayer()
					.setVelocity(event.getPlayer().getLocation().getDirection().multiply(3.8));
					event.getPlayer().setVelocity(new Vector(event.getPlayer().getVelocity().getX(), 1.5,
							event.getPlayer().getVelocity().getZ()));
				} else if (pitch >= 30 && pitch < 70 && lookedAtBlock != Air) {
					this.doThrow(p.launchProjectile(Fireball.class));
					event.getPlayer()
					.setVelocity(event.getPlayer().getLocation().getDirection().multiply(-0.6));
					event.getPlayer().setVelocity(new Vector(event.getPlayer().getVelocity().getX(), 1.5,
							event.getPlayer().getVelocity().getZ()));
				} else if (pitch > 80.4 && lookedAtBlock != Air) {
					this.doThrow(p.launchProjectile(Fireball.class));
					event.getPlayer()
					.setVelocity(event.getPlayer().getLocation().getDirection().multiply(3.8));
					event.getPlayer().setVelocity(new Vector(event.getPlayer().getVelocity().getX(), 2.2,
							event.getPlayer().getVelocity().getZ()));
				} else if (pitch < 30 && lookedAtBlock != Air) {
					this.doThrow(p.launchProjectile(Fireball.class));
					event.getPlayer()
					.setVelocity(event.getPlayer().getLocation().getDirection().multiply(-0.2));
					event.getPlayer().setVelocity(new Vector(event.getPlayer().getVelocity().getX(), 0.2,
							event.getPlayer().getVelocity().getZ()));
				} else if (lookedAtBlock == Air) {
					this.doThrow(p.launchProjectile(Fireball.class));
				}
				if (pb != Air) {
					executeThrow();
				} else if (pbx1 != Air) {
					executeThrow();
				} else if (pbx2 != Air) {
					executeThrow();
				} else if (pbz1 != Air) {
					executeThrow();
				} else if (pbz2 != Air) {
					executeThrow();
				} else {
					executeThrow();
				}
				// The time is stamped only after charging and launching, so denied attempts never
				// restart the cooldown.
				this.lastTimes.put(p, System.currentTimeMillis());
			}
		}
		else {
			// Without fireball.throw, nothing is consumed or timed.
			player.sendMessage(prefix + this.getConfig().getString("NoPermissionMessage").replace("&", "§"));
		}
		
	}

	private void executeThrow() {
	}

	/**
	 * Sets fire from the config flag, multiplies speed by 2.1 and takes explosion strength from
	 * fireballyield, but only for plain fireballs, by type name.
	 */
	private void doThrow(Fireball ball) {
		if(ball.getType().toString().equals("FIREBALL")) {
			ball.setIsIncendiary(this.getConfig().getBoolean("FireballBlockDamage"));
			ball.setVelocity(ball.getVelocity().multiply(2.1));
			ball.setYield(this.getConfig().getInt("fireballyield"));
		}
	}
}
