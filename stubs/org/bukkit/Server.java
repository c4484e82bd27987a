// Stand-in for the Bukkit server that hosts the plugin: plugins by name and services by class.
package org.bukkit;

import java.io.File;
import java.util.HashMap;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server extends HashMap<Object, Object> {
	public static Server loading;
	public final File pluginsFolder;
	public final PluginDescriptionFile description = new Yaml().loadAs(Server.class.getResourceAsStream("/plugin.yml"), PluginDescriptionFile.class);

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public Server getPluginManager() { return this; }
	public Server getServicesManager() { return this; }
	public Object getPlugin(String name) { return get(name); }

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return containsKey(service) ? new RegisteredServiceProvider<T>((T) get(service)) : null;
	}

	/**
	 * Ignores the listener, whereas Bukkit registers its handlers, so here events reach the plugin
	 * only through direct calls.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
	}

	@SuppressWarnings("unchecked")
	public <T extends JavaPlugin> T enablePlugin() throws Exception {
		loading = this;
		T plugin = (T) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
		return plugin;
	}
}
