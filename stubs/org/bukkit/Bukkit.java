// Stand-in for the Bukkit API's entry point: reaches the running stand-in server.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_16_R3.StandInServer;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

	public static StandInServer server;

	public static Logger getLogger() {
		return Logger.getGlobal();
	}

	public static PluginManager getPluginManager() {
		return server.manager;
	}

	public static PluginCommand getPluginCommand(String name) {
		return server.commands.get(name);
	}

	public static StandInServer getServer() {
		return server;
	}
}
