// Stand-in for the game server: runs a plugin, with each line typed as a command of one player.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	
	// Arguments: the plugin jar, then the player's permissions
	public static void main(String[] args) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader());
		run(loader, new File("plugins"), new Scanner(System.in), System.out, Arrays.copyOfRange(args, 1, args.length));
	}
	
	public static void run(ClassLoader loader, File pluginsFolder, Scanner in, PrintStream out, String... permissions) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		plugin.onEnable();
		Player player = new Player() {
			public void sendMessage(String message) {
				out.println(message);
			}
			
			public boolean hasPermission(String name) {
				return Arrays.asList(permissions).contains(name);
			}
		};
		while(in.hasNextLine()) {
			String[] words = in.nextLine().replaceFirst("^/", "").split(" ");
			// Aliases and other letter cases are not matched here. When onCommand returns false,
			// this stub prints Unknown command, whereas Bukkit sends the command's usage text.
			if(!((Map<?, ?>) description.get("commands")).containsKey(words[0]) || !plugin.onCommand(player, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				out.println("Unknown command: /" + words[0]);
			}
		}
		plugin.onDisable();
	}
}
