// Stand-in for Vault's Economy and an economy plugin behind it.
package net.milkbowl.vault.economy;

import java.util.HashMap;

public class Economy extends HashMap<String, Double> {
	public double getBalance(String playerName) { return getOrDefault(playerName, 0.0); }

	public EconomyResponse withdrawPlayer(String playerName, double amount) {
		double balance = getBalance(playerName);
		boolean success = amount >= 0 && amount <= balance;
		if (success) {
			put(playerName, balance - amount);
		}
		return new EconomyResponse(success);
	}
}
