/*
 * Cancels any player command whose first word is not in the shared allowed-command map, or whose
 * mapped permission the player lacks, and sends the configured message instead. Holders of the
 * configured bypass permission are never checked.
 */
package me.daldador.limitedcommands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandListener implements Listener {

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		String cmd[] = e.getMessage().split(" ");
		// Slashes are stripped, so "/home set" gives the key "home", matching how commands are
		// stored in the map.
		String command = cmd[0].replaceAll("/", "");
		String msg = ChatColor.translateAlternateColorCodes('&', LimitedCommands.config.getString("message"));
		if (e.getPlayer().hasPermission(LimitedCommands.config.getString("unlimitedbypass"))) {
			return;
		}
		if (!(LimitedCommands.allowedCommands.containsKey(command))) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(msg);
		} else {
			if (!(e.getPlayer().hasPermission(LimitedCommands.allowedCommands.get(command)))) {
				e.setCancelled(true);
				e.getPlayer().sendMessage(msg);
			}
		}
	}

}
