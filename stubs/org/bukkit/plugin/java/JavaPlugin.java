// Stand-in for Bukkit's JavaPlugin: a plug-in's data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {

	public File dataFolder;

	public File getDataFolder() {
		return dataFolder;
	}

	/**
	 * Each call rereads config.yml here, while Bukkit caches the config until reloadConfig.
	 */
	public YamlConfiguration getConfig() {
		return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	public void saveDefaultConfig() {
		dataFolder.mkdirs();
		try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml").toPath());
		} catch (IOException e) {
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
