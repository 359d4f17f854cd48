/*
 * Builds tab-completion suggestions for the throwablefireballs command by adding entries to this
 * list and returning it. Nothing clears the list, so repeated calls on one instance accumulate.
 */
package me.flail.throwablefireballs.tools;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class TabCompleter extends ArrayList<String> {

	private Command command;
	private static final long serialVersionUID = 8202587163765471021L;
	
	public TabCompleter(Command com) {
		this.command = com;
	}
	
	public TabCompleter construct(String[] args) {
		
		String[] mainArgs = new String[] {
				"reload", "updateconfig", "give", "get", "about"	
		};
		
		try {
		
			// Any other command name returns the list unchanged.
			if (command.getName().equalsIgnoreCase("throwablefireballs")) {
				switch(args.length) {
				case 1:
					String arg1 = args[0].toLowerCase();
					for (String s : mainArgs) {
						// This is a prefix match on the first argument, so typing "g" offers both
						// give and get.
						if (s.startsWith(arg1)) {
							this.add(s);
						}
					}
					break;
					
				case 2:
					String arg2 = args[0].toLowerCase();
					switch (arg2) {
					case "give":
						for (Player p : Bukkit.getOnlinePlayers()) {
							this.add(p.getName());
						}
						break;
						
					case "get":
						// This offers the amounts 1 through 64.
						for (int i = 1; i < 65; i++) {
							this.add(i+"");
						}
						break;
					}
					break;
					
				case 3:
					String arg3 = args[0].toLowerCase();
					// This is a substring test, not an equality test.
					if (arg3.contains("give")) {
						for (int i = 1; i < 65; i++) {
							this.add(i+"");
						}
					}
					break;
					
				}
				
			}
			
		} catch (Throwable t) {}
		
		return this;
	}
	
}
