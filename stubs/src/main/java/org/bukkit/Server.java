// Bukkit server API stand-in.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.Callable;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public ConsoleCommandSender console = new ConsoleCommandSender();
	public Map<String, Player> players = new HashMap<>();
	public Map<String, JavaPlugin> plugins = new HashMap<>();
	public Map<String, Command> commands = new HashMap<>();
	public List<Listener> listeners = new ArrayList<>();
	public Map<String, Material> blocks = new HashMap<>();

	public Server() { Bukkit.server = this; }
	public Server getPluginManager() { return this; }
	public JavaPlugin getPlugin(String name) { return plugins.get(name); }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public JavaPlugin loadPlugin(File dataFolder) throws Exception {
		Map<String, Map<String, Object>> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName("" + yml.get("main")).newInstance();
		plugin.configFile = new File(dataFolder, "config.yml");
		plugin.reloadConfig();
		plugins.put("" + yml.get("name"), plugin);
		yml.get("commands").keySet().forEach(name -> commands.put(name, new Command(name)));
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin) { plugin.enabled = true; plugin.onEnable(); }
	/**
	 * Only calls onDisable; enabled stays true, unlike Bukkit, which also marks the plugin
	 * disabled.
	 */
	public void disablePlugin(JavaPlugin plugin) { plugin.onDisable(); }

	public void callEvent(Object event) {
		for (Listener listener : listeners) {
			for (Method m : listener.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					run(() -> m.invoke(listener, event));
				}
			}
		}
	}

	public static <T> T run(Callable<T> step) {
		try {
			return step.call();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] args = line.split(" ");
		Command command = commands.get(args[0]);
		// An unknown command name throws here, where Bukkit's dispatchCommand returns false.
		command.executor.onCommand(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length));
	}
}
