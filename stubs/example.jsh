// Plays the Bukkit server's part on the stand-ins.
import net.milkbowl.vault.economy.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import me.xmx.FastSoup.*;

Server server = new Server(new File("plugins"));
Economy economy = new Economy();
economy.put("Steve", 12.0);
server.put("Vault", economy);
server.put(Economy.class, economy);
FastSoup plugin = server.enablePlugin();
Player steve = new Player("Steve");
steve.op = true;
steve.itemInHand = new ItemStack(Material.BOWL, 2);
steve.foodLevel = 14;
steve.health = 10;
plugin.onCommand(steve, new Command("soup"), "soup", null);
plugin.onPlayerClick(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR));
System.out.println(steve + ", $" + economy.getBalance("Steve"));
/exit
