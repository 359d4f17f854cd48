// Bukkit server API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public File configFile;
	public boolean enabled;
	Config config;

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		return type.cast(Bukkit.server.plugins.values().stream().filter(type::isInstance).findFirst().get());
	}

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public boolean isEnabled() { return enabled; }
	public Server getServer() { return Bukkit.server; }
	public Command getCommand(String name) { return Bukkit.server.commands.get(name); }
	public Config getConfig() { return config; }

	public void reloadConfig() {
		config = new Config();
		config.defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		if (configFile.exists()) {
			config.putAll(Server.run(() -> new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(configFile.toPath())))));
		}
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			config.putAll(config.defaults);
			saveConfig();
		}
	}

	public void saveConfig() { Server.run(() -> Files.write(configFile.toPath(), new Yaml().dumpAsMap(config).getBytes())); }

	public static class Config extends LinkedHashMap<String, Object> {
		Map<String, Object> defaults;

		Object value(String key) { return getOrDefault(key, defaults.get(key)); }
		/**
		 * A missing key with no default gives the string "null", where Bukkit returns null.
		 */
		public String getString(String key) { return "" + value(key); }
		/**
		 * Missing keys throw on these casts, where Bukkit returns false or 0.
		 */
		public boolean getBoolean(String key) { return (Boolean) value(key); }
		public int getInt(String key) { return ((Number) value(key)).intValue(); }
		public double getDouble(String key) { return ((Number) value(key)).doubleValue(); }
		public Config options() { return this; }
		public void copyDefaults(boolean copy) { defaults.forEach(this::putIfAbsent); }
	}
}
