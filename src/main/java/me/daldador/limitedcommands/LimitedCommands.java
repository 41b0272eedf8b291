/*
 * Loads config.yml on enable, registers the command listener and the lcreload executor, then
 * builds the static map from command name to required permission. For recognised server package
 * names it also registers the tab-completion filter. Both listeners and Reload share the static
 * config and map, so loadCommands must run after config is assigned and again whenever Reload
 * replaces it.
 */
package me.daldador.limitedcommands;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class LimitedCommands extends JavaPlugin {

	/**
	 * Static so the listeners and Reload share it; Reload swaps in a copy freshly read from cfile.
	 */
	public static FileConfiguration config;
	public static File cfile;

	public String sversion;

	String prefix = "[LimitedCommands] ";

	public void onEnable() {
		saveDefaultConfig();
		config = getConfig();
		cfile = new File(this.getDataFolder(), "config.yml");

		Bukkit.getLogger().info(prefix + "Plugin enabled successfully!");
		Bukkit.getLogger().info(prefix + "This is my first Spigot plugin! Let me know how it does!");
		Bukkit.getLogger().info(prefix + "...and maybe don't be too harsh. I'm sensitive.");

		Bukkit.getPluginManager().registerEvents(new CommandListener(), this);
		Bukkit.getPluginCommand("lcreload").setExecutor(new Reload());

		loadCommands();
		loadTabEvent();
		
	}

	public void onDisable() {
		Bukkit.getLogger().info(prefix + "Plugin disabled successfully!");
		Bukkit.getLogger().info(prefix + "Although I'm not sure how it could be unsuccessful...");
	}

	/**
	 * @Note Load commands from the Config.
	 */

	public static Map<String, String> allowedCommands = new HashMap<String, String>();

	/**
	 * Rebuilds from scratch so commands removed from the config disappear. lcreload is added
	 * first, then each top-level section with both a non-empty commands list and a permission adds
	 * its commands; a section with commands [kick, ban] and permission perm.staff maps both to
	 * perm.staff.
	 */
	public static void loadCommands() {
		allowedCommands.clear();
		allowedCommands.put("lcreload", "limitedcommands.reload");
		for (String key : config.getKeys(false)) {
			if (!config.getStringList(key + ".commands").isEmpty()) {
				if (!config.getString(key + ".permission", "").isEmpty()) {
					placeCommands(key);
				}
			}
		}
	}

	public static void placeCommands(String s) {
		// A command listed in several sections keeps the permission of the last section iterated,
		// since put overwrites.
		for (String command : config.getStringList(s + ".commands")) {
			allowedCommands.put(command, config.getString(s + ".permission"));
		}
	}
	
	public boolean loadTabEvent() {
		sversion = "N/A";
		try {
			// Takes the fourth dot-separated package segment; with fewer segments the method
			// returns false and registers no tab filter.
			sversion = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
		} catch (ArrayIndexOutOfBoundsException exception) {
			return false;
		}
		if (sversion.equals("v1_10_R1")) {
			Bukkit.getPluginManager().registerEvents(new TabEvent(), this);
		}
		if (sversion.equals("v1_11_R1")) {
			Bukkit.getPluginManager().registerEvents(new TabEvent(), this);
		}
		if (sversion.equals("v1_12_R1")) {
			Bukkit.getPluginManager().registerEvents(new TabEvent(), this);
		}
		if (sversion.equals("v1_13_R1")) {
			Bukkit.getPluginManager().registerEvents(new TabEvent(), this);
		}
		if (sversion.equals("v1_13_R2")) {
			Bukkit.getPluginManager().registerEvents(new TabEvent(), this);
		}
		if (sversion.equals("v1_14_R1")) {
			Bukkit.getPluginManager().registerEvents(new TabEvent(), this);
		}
		if (sversion.equals("v1_15_R1")) {
			Bukkit.getPluginManager().registerEvents(new TabEvent(), this);
		}
		if (sversion.equals("v1_16_R1")) {
			Bukkit.getPluginManager().registerEvents(new TabEvent(), this);
		}
		if (sversion.equals("v1_16_R2")) {
			Bukkit.getPluginManager().registerEvents(new TabEvent(), this);
		}
		if (sversion.equals("v1_16_R3")) {
			Bukkit.getPluginManager().registerEvents(new TabEvent(), this);
		}
		if (sversion.equals("v1_17_R1")) {
			Bukkit.getPluginManager().registerEvents(new TabEvent(), this);
		}
		return true;
	}
}
