/*
 * Handles lcreload: with limitedcommands.reload it rereads config.yml from disk into the shared
 * config and rebuilds the allowed-command map; otherwise it sends the configured denial message.
 */
package me.daldador.limitedcommands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class Reload implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if (s.hasPermission("limitedcommands.reload")) {
			LimitedCommands.config = YamlConfiguration.loadConfiguration(LimitedCommands.cfile);
			s.sendMessage(ChatColor.GREEN + "LimitedCommands reloaded successfully!");
			LimitedCommands.loadCommands();
		} else {
			s.sendMessage(ChatColor.translateAlternateColorCodes('&', LimitedCommands.config.getString("message")));
		}
		// Returning true suppresses the usage message.
		return true;
	}

}
