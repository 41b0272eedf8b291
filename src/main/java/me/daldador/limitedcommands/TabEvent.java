/*
 * Restricts player tab-completions to allowed commands the sender has permission for, leaving
 * console senders and bypass holders unfiltered.
 */
package me.daldador.limitedcommands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.TabCompleteEvent;

public class TabEvent implements Listener{
	
	@EventHandler
	public void onTabComplete(TabCompleteEvent e) {
		if (!(e.getSender() instanceof Player)) {
			return;
		}
		if (e.getSender().hasPermission(LimitedCommands.config.getString("unlimitedbypass"))) {
			return;
		}
		List<String> tc = new ArrayList<String>();
		for (String cmd : LimitedCommands.allowedCommands.keySet()) {
			if (e.getSender().hasPermission(LimitedCommands.allowedCommands.get(cmd))) {
				// Once a permitted command and a space are typed, the completions are left
				// untouched so its arguments complete normally.
				if (e.getBuffer().startsWith("/"+cmd+" ")) {
					return;
				}
				// A buffer of "/ho" yields "/home" if the sender may use home.
				if (("/"+cmd).startsWith(e.getBuffer())) {
					tc.add("/"+cmd);
				}
			}
		}
		// Replaces the whole list with matching slash-prefixed commands the sender may use.
		e.setCompletions(tc);
	}
}
