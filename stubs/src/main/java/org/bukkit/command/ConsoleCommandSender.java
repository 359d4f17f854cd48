// Bukkit server API stand-in.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {}
