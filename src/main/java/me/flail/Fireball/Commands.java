/*
 * Runs the plugin command: the lowercased first argument picks reload, updateconfig, about, give
 * or get. Each branch overwrites a default usage line, and one reply is sent at the end, led by
 * the config's Prefix with & turned into §. Tab completion goes to the plugin's own TabCompleter
 * helper.
 */
package me.flail.Fireball;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import me.flail.throwablefireballs.tools.TabCompleter;

public class Commands implements CommandExecutor, org.bukkit.command.TabCompleter {

	private FireBalls plugin = FireBalls.getPlugin(FireBalls.class);

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String sub = args.length > 0 ? args[0].toLowerCase() : "";
		// Usage, unless a branch below answers.
		String message = ChatColor.RED + "/" + label + " reload|updateconfig|give <player> <amount>|get <amount>|about";
		if (sub.equals("reload")) {
			plugin.reloadConfig();
			// Config seconds become milliseconds in the shared static: 1.5 gives 1500, and any
			// smaller fraction is truncated by the cast.
			FireBalls.coolDown = (long) (plugin.getConfig().getDouble("cooldown") * 1000);
			message = ChatColor.GREEN + "Config reloaded";
		} else if (sub.equals("updateconfig")) {
			plugin.reloadConfig();
			plugin.getConfig().options().copyDefaults(true);
			plugin.saveConfig();
			message = ChatColor.GREEN + "Config updated";
		} else if (sub.equals("about")) {
			message = ChatColor.GOLD + "ThrowableFireballs v" + plugin.getConfig().getString("version") + " by ExampleAuthor";
		} else if (sub.equals("get") && !(sender instanceof Player)) {
			message = ChatColor.RED + "Only players can get fireballs";
		} else if (sub.equals("give") || sub.equals("get")) {
			boolean give = sub.equals("give");
			try {
				Player player = give ? Bukkit.getPlayer(args[1]) : (Player) sender;
				// Parsed before the null check, so "give Alex x" replies with usage, not "not
				// online"; a missing argument also falls to the catch and leaves usage as the
				// reply.
				int amount = Integer.parseInt(args[give ? 2 : 1]);
				if (player == null) {
					message = ChatColor.RED + args[1] + " is not online";
				} else {
					player.getInventory().addItem(new ItemStack(Material.FIREBALL, amount));
					message = ChatColor.GREEN + "Gave " + amount + " fireballs to " + player.getName();
				}
			} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {}
		}
		sender.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + message);
		return true;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		return new TabCompleter(command).construct(args);
	}
}
