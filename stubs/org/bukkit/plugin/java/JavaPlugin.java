// Stand-in for Bukkit's JavaPlugin, the class that a plugin extends.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Server server = Server.loading;

	public Server getServer() { return server; }
	public PluginDescriptionFile getDescription() { return server.description; }
	public File getDataFolder() { return new File(server.pluginsFolder, getDescription().getName()); }

	/**
	 * Rereads config.yml on every call and throws if it is missing, whereas Bukkit caches the
	 * config and gives an empty one for a missing file.
	 */
	public FileConfiguration getConfig() {
		try (Reader reader = new FileReader(new File(getDataFolder(), "config.yml"))) {
			return new Yaml().loadAs(reader, FileConfiguration.class);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}
}
