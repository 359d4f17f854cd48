// Bukkit server API stand-in.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	protected String name = "CONSOLE";
	public List<String> messages = new ArrayList<>();

	public String getName() { return name; }

	/**
	 * Only records and prints the message.
	 */
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + ": " + message);
	}
}
