/*
 * Bukkit listener for projectile launch events that keeps a reference to the FireBalls plugin
 * instance.
 */
package me.flail.ThrowableFireballs;

import me.flail.Fireball.FireBalls;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;

public class FireballVelocity implements Listener {
    /**
     * JavaPlugin.getPlugin finds FireBalls by its class.
     */
    private FireBalls plugin = FireBalls.getPlugin(FireBalls.class);

    @EventHandler
    public void onFireballToss(ProjectileLaunchEvent e) {

    }


}
