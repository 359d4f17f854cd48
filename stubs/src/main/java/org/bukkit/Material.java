// Bukkit server API stand-in.
package org.bukkit;

/**
 * Only three materials here; Bukkit's enum has many more.
 */
public enum Material { AIR, FIREBALL, STONE }
