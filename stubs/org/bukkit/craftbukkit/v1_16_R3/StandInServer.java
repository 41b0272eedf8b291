// Stand-in for a Minecraft server: loads the plug-in of plugin.yml and plays console lines as players.
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	public final PluginManager manager = new PluginManager();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private final JavaPlugin plugin;

	public StandInServer(File folder) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand());
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(folder, "plugins/" + description.get("name"));
		plugin.onEnable();
	}

	public void handle(String line) throws Exception {
		String[] words = line.split(" ", 3);
		Player player = new Player(words[0], Arrays.asList(words[1].split(",")));
		if (words[2].startsWith("tab ")) {
			TabCompleteEvent event = new TabCompleteEvent(player, words[2].substring(4), new ArrayList<>());
			for (String name : commands.keySet()) {
				event.getCompletions().add("/" + name);
			}
			manager.callEvent(event);
			System.out.println(event.getCompletions());
			return;
		}
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, words[2]);
		manager.callEvent(event);
		// Lookup uses the exact plugin.yml name, so aliases and letter case are not resolved as
		// Bukkit's command map does.
		String[] args = words[2].substring(1).split(" ");
		PluginCommand command = commands.get(args[0]);
		if (event.isCancelled()) {
			return;
		} else if (command == null) {
			System.out.println(words[0] + " runs " + words[2]);
		} else {
			// The executor's boolean result is ignored here, whereas Bukkit sends the command's
			// usage text when it returns false.
			command.executor.onCommand(player, command, args[0], Arrays.copyOfRange(args, 1, args.length));
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."));
		Scanner console = new Scanner(System.in);
		for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop");) {
			server.handle(line);
		}
		server.plugin.onDisable();
	}
}
