// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	public boolean op;
	public ItemStack itemInHand;
	public int foodLevel = 20;
	public double health = 20;
	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() { return name; }
	public boolean hasPermission(String permission) { return op; }
	public ItemStack getItemInHand() { return itemInHand; }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public double getHealth() { return health; }
	/**
	 * No range check, whereas Bukkit throws when health is below zero or above max health.
	 */
	public void setHealth(double health) { this.health = health; }
	public double getMaxHealth() { return 20; }

	public void sendMessage(String message) {
		System.out.println(name + " sees: " + message);
	}

	@Override
	public String toString() {
		return name + " " + itemInHand + " " + foodLevel + " " + health;
	}
}
