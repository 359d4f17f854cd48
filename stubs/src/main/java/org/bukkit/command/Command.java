// Bukkit server API stand-in.
package org.bukkit.command;

import java.util.List;

public class Command {
	String name;
	public CommandExecutor executor;

	public Command(String name) { this.name = name; }
	public String getName() { return name; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	/**
	 * Any executor that is not a TabCompleter throws here; Bukkit falls back to player names.
	 */
	public List<String> tabComplete(CommandSender sender, String... args) {
		return ((TabCompleter) executor).onTabComplete(sender, this, name, args);
	}
}
