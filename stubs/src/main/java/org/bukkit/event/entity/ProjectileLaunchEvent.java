// Bukkit server API stand-in.
package org.bukkit.event.entity;

/**
 * Carries no projectile here; Bukkit's event gives it through getEntity.
 */
public class ProjectileLaunchEvent {}
