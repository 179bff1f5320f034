// Stand-in for the game server's Bukkit API: the base of a plugin, keeping its config.yml as YAML.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	File dataFolder;
	private Map<String, Object> config;
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
	
	public File getDataFolder() {
		return dataFolder;
	}
	
	public Logger getLogger() {
		return Logger.getLogger(getClass().getName());
	}
	
	public ConfigurationSection getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return new ConfigurationSection(config);
	}
	
	/**
	 * Unlike Bukkit, this stub applies no defaults from a config.yml packed inside the plugin jar.
	 */
	public void reloadConfig() {
		File file = new File(dataFolder, "config.yml");
		try {
			config = file.exists() ? new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(file.toPath()), "UTF-8")) : new LinkedHashMap<String, Object>();
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public void saveConfig() {
		// Reads config.yml first if it was never read, so that saving keeps it
		getConfig();
		dataFolder.mkdirs();
		try {
			Files.write(new File(dataFolder, "config.yml").toPath(), new Yaml().dump(config).getBytes("UTF-8"));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
