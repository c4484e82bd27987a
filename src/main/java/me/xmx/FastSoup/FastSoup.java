/*
 * Adds a soup command that turns a held stack of empty bowls into mushroom soup, optionally
 * charging for it through a Vault economy, and lets players eat soup instantly by right-clicking.
 * On enable the plugin registers itself as its own event listener, reads price, hunger and health
 * amounts from config.yml when that file exists, and decides whether economy mode is used.
 * onCommand reads the econ and useEconomy state set during enable. The click handler restores food
 * and health, then shrinks the held stack through consumeOne.
 */
package me.xmx.FastSoup;

import java.io.File;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class FastSoup extends JavaPlugin implements Listener {
	/**
	 * Static and null until setupEconomy finds a registered Economy provider; onCommand only uses
	 * it when useEconomy is true.
	 */
	public static Economy econ = null;
	private static final Logger log = Logger.getLogger("Minecraft");
	public boolean econEnabled;
	public boolean useEconomy = false;
    public double hungerAmt;
    public double healthAmt;
    public double econPrice;
    File configFile = new File(this.getDataFolder() + "/config.yml");
	 
	 
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		// Without a config file the fields keep Java defaults, false and 0.0, so economy mode
		// stays off and soup restores nothing.
		if (configFile.exists()) {
			econEnabled = getConfig().getBoolean("econEnabled");
			econPrice = getConfig().getDouble("econPrice");
			healthAmt = getConfig().getDouble("healthAmt");
			hungerAmt = getConfig().getDouble("hungerAmt");
		}
		// Economy mode is switched on only when the config enables it and setupEconomy finds both
		// Vault and an Economy provider.
		if (econEnabled == true) {
			if (!setupEconomy()) {
				log.severe(String.format("[%s] - Vault cannot be found, economy is not being used.", getDescription().getName()));
				useEconomy = false;
			}
			else if (setupEconomy() == true) {
				log.info(String.format("[%s] - Successfully hooked into Vault, using Economy mode.", getDescription().getName()));
				useEconomy = true;
			}
		}
	}
	
	/**
	 * Returns false when Vault is not loaded, when no Economy service is registered or when the
	 * provider is null; on success it stores the provider in econ.
	 */
	private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        } 
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
        	log.severe(String.format("[%s] - Found Vault but couldn't find an economy plugin, economy mode disabled.", getDescription().getName()));
        	return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }
	
	public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel, final String[] args) {
	    if (cmd.getName().equalsIgnoreCase("soup")) {
	        if (!(sender instanceof Player)) {
	            sender.sendMessage("You must be a player to execute this command!");
	            return true;
	        }
	        Player p = (Player)sender;
	        if (!p.hasPermission("fastsoup.soup")) {
	        	p.sendMessage(ChatColor.RED + "Error: " + ChatColor.DARK_RED + "You don't have permission to execute that command.");
	        return true;
	        }
	        if (!(p.getItemInHand().getType() == Material.BOWL)) {
	        	p.sendMessage(ChatColor.RED + "Error: " + ChatColor.DARK_RED + "You must have an empty bowl in your hand to execute that command!");
	        return true;
	        }
	        if (useEconomy) {
	        	// The price scales with the stack size, since the whole held stack is converted:
	        	// with econPrice 2.5 and 4 bowls the player pays 10.0.
	        	double price = econPrice * p.getItemInHand().getAmount();
	        	double balance = econ.getBalance(p.getName());
	            if (balance >= price) {
	            	EconomyResponse r = econ.withdrawPlayer(p.getName(), price);
	                if (r.transactionSuccess()) {
	                	p.getItemInHand().setType(Material.MUSHROOM_SOUP); 
	                    return true;
	                }
	                // Returning false from onCommand makes Bukkit send the command's usage
	                // message.
	                return false;
	            }
	            else {
	            	p.sendMessage(ChatColor.RED + "Error: " + ChatColor.DARK_RED + "You cannot afford " + ChatColor.AQUA + "$" + price);
		        return true;
	            }
	        }
	        p.getItemInHand().setType(Material.MUSHROOM_SOUP);
	        return true;
	    }
	    return false;
	}
	
	 
	 /**
	  * A stack of 3 soups drops to 2, while a single soup is turned back into an empty bowl rather
	  * than removed.
	  */
	 public void consumeOne(ItemStack i) {
         if (i.getAmount() > 1) {
       	  i.setAmount(i.getAmount() - 1);
        }
         else {
       	  i.setType(Material.BOWL);
        }
	 }
	 
	 @EventHandler
	 public void onPlayerClick(PlayerInteractEvent e) {
	  Player p = e.getPlayer();
	  if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && 
	    (p.getItemInHand().getType() == Material.MUSHROOM_SOUP)) {
	   if (p.getFoodLevel() < 20) {
	    // Amounts are truncated to int, so a hungerAmt of 6.9 counts as 6, and food is capped at
	    // 20: food 15 with hungerAmt 8 becomes 20.
	    p.setFoodLevel(Math.min(20, p.getFoodLevel() + (int)hungerAmt));
	    consumeOne(p.getItemInHand());
	    // With max 20 and healthAmt 7, health 13 or more is set to 20 and health 10 becomes 17.
	    if (p.getHealth() >= p.getMaxHealth() - (int)healthAmt) {
	     p.setHealth(p.getMaxHealth());
	    }
	    // Health under max minus healthAmt is raised by healthAmt: with max 20 and healthAmt 7,
	    // health 12 becomes 19.
	    if (p.getHealth() < p.getMaxHealth() - (int)healthAmt)
	     p.setHealth(p.getHealth() + (int)healthAmt);
	    else if (p.getHealth() < p.getMaxHealth() && 
	     p.getMaxHealth() == p.getHealth() + ((int)healthAmt + 1)) {
	     p.setHealth(p.getMaxHealth());
	    }
	   }
	   else if ((p.getHealth() < 20.0D) && (p.getFoodLevel() >= 20)) {
	    if (p.getHealth() >= 20 - (int)healthAmt) {
	     p.setHealth(20.0D);
	    }
	    if (p.getHealth() < 20 - (int)healthAmt)
	     p.setHealth(p.getHealth() + (int)healthAmt);
	    else if ((p.getHealth() < 20.0D) && 
	     (p.getMaxHealth() == p.getHealth() + ((int)healthAmt + 1)))
	     p.setHealth(20.0D);
	    // Consumption happens after healing in this branch, but before healing in the hunger
	    // branch.
	    consumeOne(p.getItemInHand());
	   }
	  }
	 }
	}
