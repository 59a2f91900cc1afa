// Bukkit stand-in; main plays the server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static final List<Player> players = new ArrayList<Player>();
	private static PluginManager manager;
	private static Plugin plugin;

	public static CommandSender getConsoleSender() {
		return System.out::println;
	}

	public static PluginManager getPluginManager() {
		return manager;
	}

	public static List<Player> getOnlinePlayers() {
		return players;
	}

	/**
	 * Returns no recipient count, unlike Bukkit's broadcastMessage.
	 */
	public static void broadcastMessage(String message) {
		System.out.println(message);
		for (Player player : players)
			player.sendMessage(message);
	}

	/**
	 * Disables and enables only the one plugin and replaces the PluginManager, while Bukkit
	 * reloads the whole server and every plugin.
	 */
	public static void reload() {
		plugin.onDisable();
		manager = new PluginManager();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		players.clear();
		for (String arg : args) {
			String[] parts = arg.split("[:,]");
			players.add(new Player(parts[0], Arrays.asList(parts).subList(1, parts.length)));
		}
		String main = new Scanner(Bukkit.class.getResourceAsStream("/plugin.yml")).findWithinHorizon("(?<=main: ).*", 0);
		plugin = (Plugin) Class.forName(main).getDeclaredConstructor().newInstance();
		manager = new PluginManager();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] line = in.nextLine().split(" ", 2);
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(
					players.stream().filter(p -> p.getName().equals(line[0])).findFirst().get(), line[1]);
			manager.callEvent(event);
			System.out.println(event.isCancelled() ? "cancelled" : "passed on");
		}
		plugin.onDisable();
	}
}
