/*
 * Runs the FireBalls plugin on the stub server: each test gets a new Server, a player Steve
 * holding two fireballs, and a plugin loaded from a temporary folder and enabled. Clicks pass
 * through the stub's event dispatch, commands through dispatchCommand, and results are read from
 * recorded messages, launched fireballs and item counts.
 */
package me.flail.Fireball;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import me.flail.ThrowableFireballs.FireballVelocity;

public class FireBallsTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	Server server = new Server();
	/**
	 * Must come after the Server field, since the Player constructor registers itself in
	 * Bukkit.server.
	 */
	Player p = new Player("Steve");
	/**
	 * hand is the same object as p.main, so it sees every count change the plugin makes.
	 */
	ItemStack hand = p.main = new ItemStack(Material.FIREBALL, 2);
	FireBalls plugin;

	@Before
	public void start() throws Exception {
		plugin = (FireBalls) server.loadPlugin(dir.getRoot());
		server.enablePlugin(plugin);
		p.permissions.add("fireball.throw");
		p.location = new Location(0, 0, 0, 0, 80.45f);
	}

	String run(CommandSender sender, String line) {
		server.dispatchCommand(sender, line);
		return sender.messages.get(sender.messages.size() - 1);
	}

	@Test
	public void startsAndStops() throws Exception {
		assertTrue(plugin.configFile.exists() && server.listeners.get(1) instanceof FireballVelocity);
		assertTrue(server.commands.values().stream().allMatch(c -> c.executor instanceof Commands));
		server.plugins.put("FeatherBoard", plugin);
		// This second load puts a fresh Command under every command name, replacing the earlier
		// ones.
		server.enablePlugin(server.loadPlugin(dir.getRoot()));
		server.disablePlugin(plugin);
		String log = "" + server.console.messages;
		assertTrue(log.contains("Fireballs§c v1.0") && log.contains("disabling command /fb") && log.contains("Farewell"));
		assertNull(server.commands.get("fb").executor);
	}

	@Test
	public void throwsWithCooldown() {
		// Stone just below the player gives the stub's getTargetBlock a solid block under the
		// steep downward look.
		new Location(0, -1, 0, 0, 0).setType(Material.STONE);
		p.rightClick();
		Fireball ball = p.launched.get(0);
		assertTrue(ball.getVelocity().getY() == p.location.getDirection().getY() * 2.1 && ball.incendiary && ball.yield == 2);
		assertTrue(hand.getAmount() == 1 && p.getVelocity().getY() == 2.2);
		p.rightClick();
		assertTrue(p.messages.get(0).startsWith("§6[Fireballs] §cWait") && p.launched.size() == 1);
	}

	@Test
	public void throwRules() {
		p.main = new ItemStack(Material.STONE, 3);
		p.off = hand;
		p.rightClick();
		plugin.getConfig().put("AllowOffhandThrowing", true);
		plugin.getConfig().put("fireballamount", 3);
		// Expected to throw nothing even with offhand throwing on; once fireball.infinite is added
		// the throw succeeds and the two held stay.
		p.rightClick();
		assertTrue(p.launched.isEmpty());
		p.permissions.add("fireball.infinite");
		p.rightClick();
		assertTrue(p.launched.size() == 1 && hand.getAmount() == 2);
		p.permissions.clear();
		p.rightClick();
		assertEquals("§6[Fireballs] §cNo permission.", p.messages.get(0));
	}

	@Test
	public void commands() throws Exception {
		run(server.console, "fb give Steve 3");
		run(p, "fb get 4");
		// 2 held plus 3 given plus 4 got, all in the shared main-hand stack.
		assertEquals(9, hand.getAmount());
		assertTrue(run(p, "fb give Alex 1").contains("Alex is not") && run(p, "fb get x").contains("|about")
				&& run(server.console, "fb get 1").contains("Only players"));
		Path config = plugin.configFile.toPath();
		Files.write(config, "cooldown: 4".getBytes());
		run(p, "fb reload");
		assertEquals(4000, FireBalls.coolDown);
		run(p, "fb updateconfig");
		// The regex needs cooldown first: file keys load into the ordered map before copyDefaults
		// appends missing defaults.
		assertTrue(new String(Files.readAllBytes(config)).matches("(?s)cooldown: 4.*verbose.*"));
		assertTrue(run(p, "fb about").contains("v1.0"));
		assertEquals("[give, get]", "" + server.commands.get("throwablefireballs").tabComplete(p, "g"));
	}
}
