// The start, on the Bukkit server API stand-in.
package example;

import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.enablePlugin(server.loadPlugin(Files.createTempDirectory("fb").toFile()));
		new Location(0, -1, 0, 0, 0).setType(Material.STONE);
		Player player = new Player("Steve");
		player.main = new ItemStack(Material.FIREBALL, 16);
		player.permissions.add("fireball.throw");
		player.location = new Location(0, 0, 0, 0, 90);
		player.rightClick();
		System.out.println(player.launched.size() + " thrown, Steve's upward velocity: " + player.getVelocity().getY());
		server.dispatchCommand(player, "fireball about");
		System.out.println(server.commands.get("throwablefireballs").tabComplete(player, "g"));
		server.disablePlugin(server.getPlugin("ThrowableFireballs"));
	}
}
