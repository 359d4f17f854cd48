// Bukkit server API stand-in.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Bukkit {
	public static Server server;

	public static ConsoleCommandSender getConsoleSender() { return server.console; }
	public static Iterable<Player> getOnlinePlayers() { return server.players.values(); }
	/**
	 * Exact name only, while Bukkit's getPlayer also matches a name prefix.
	 */
	public static Player getPlayer(String name) { return server.players.get(name); }
}
