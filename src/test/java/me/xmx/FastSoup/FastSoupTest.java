/*
 * Enables the plugin on the stub server and has an op holding three bowls run the soup command. It
 * then right-clicks with a chosen food level and health, and checks the player's printed name,
 * stack, food and health.
 */
package me.xmx.FastSoup;

import static org.junit.Assert.assertEquals;

import java.io.File;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class FastSoupTest {
	private final Server server = new Server(new File("src/test/resources"));
	private final Player steve = new Player("Steve");
	private FastSoup plugin;

	/**
	 * Each call resets the hand to three bowls and enables a new plugin on the same server, so
	 * only the server's registered economy carries over between calls.
	 */
	private String soup() throws Exception {
		steve.op = true;
		steve.itemInHand = new ItemStack(Material.BOWL, 3);
		plugin = server.enablePlugin();
		plugin.onCommand(steve, new Command("soup"), "soup", null);
		return steve.toString();
	}

	private String eat(int food, double health) {
		steve.foodLevel = food;
		steve.health = health;
		plugin.onPlayerClick(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK));
		return steve.toString();
	}

	@Test
	public void soupIsBoughtThroughVault() throws Exception {
		Economy economy = new Economy();
		economy.put("Steve", 17.0);
		server.put("Vault", economy);
		server.put(Economy.class, economy);
		assertEquals("Steve 3 MUSHROOM_SOUP 20 20.0", soup());
		assertEquals("Steve 3 BOWL 20 20.0", soup());
	}

	@Test
	public void withoutVaultSoupIsFreeThenFeedsAndHeals() throws Exception {
		assertEquals("Steve 3 MUSHROOM_SOUP 20 20.0", soup());
		assertEquals("Steve 2 MUSHROOM_SOUP 20 20.0", eat(20, 15));
		// The expected strings show that each soup adds 6 food and 7 health, both capped at 20:
		// 10+6=16 and 5+7=12, while 15+7=22 gives 20.
		assertEquals("Steve 1 MUSHROOM_SOUP 16 12.0", eat(10, 5));
		assertEquals("Steve 1 BOWL 16 20.0", eat(10, 15));
	}
}
