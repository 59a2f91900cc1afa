/*
 * Intercepts player commands before they run, reduces each to its lowercased label, and filters
 * the reload, plugin list, help/version and pex commands by the system.plugins permission. Blocked
 * attempts are cancelled. For the plugin list and pex, holders of system.commandspy are told who
 * tried, using the sender's PermissionsEx prefix, suffix and name. The constructor stores the
 * plugin in a static field shared by all instances.
 */
package QuaviRix;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class QuaviRix_2 implements Listener {

	public static List<String> blocked = new ArrayList<String>();

	public static Plugin plugin;

	public QuaviRix_2(Plugin instance) {
		plugin = instance;
	}

	@EventHandler
	public void on(PlayerCommandPreprocessEvent e) {
		Player player = e.getPlayer();
		PermissionUser user = PermissionsEx.getUser(player);

		// command label without the leading slash
		String msg = e.getMessage().split(" ")[0].replaceAll(".*[/:]", "").toLowerCase();

		// The regex strips everything up to the last slash or colon, so "/minecraft:RL x" becomes
		// "rl" and namespaced forms are caught too.
		if ((msg.equalsIgnoreCase("reload")) || (msg.equalsIgnoreCase("rl"))) {
			if (!player.hasPermission("system.plugins")) {
				e.setCancelled(true);
				return;
			}
			// Allowed reloads are cancelled too, so the server's own reload command is not
			// dispatched; Bukkit.reload() is called directly and the success line is broadcast
			// after it returns.
			e.setCancelled(true);
			Bukkit.broadcastMessage("");
			Bukkit.broadcastMessage("§8[§cSystem§8]           §c§lDer Server wird neu geladen!");
			Bukkit.broadcastMessage("§8[§cSystem§8]      §c§lBitte §c§l§nnicht§c§l bewegen oder schreiben");
			Bukkit.broadcastMessage("");
			Bukkit.reload();
			Bukkit.broadcastMessage("§8[§cSystem§8] §a§lDer Server wurde erfolgreich neugeladen.");
			for (Player players : Bukkit.getOnlinePlayers()) {
				if (players.hasPermission("system.plugins")) {
					players.sendMessage("");
					players.sendMessage("§8[§4QuaviRix§8] " + user.getPrefix() + user.getSuffix() + user.getName()+ " §a§lhat den Server neugeladen.");
					players.sendMessage("");
				}
			}
		}
		if ((msg.equalsIgnoreCase("plugins")) || (msg.equalsIgnoreCase("pl"))) {
			if (player.hasPermission("system.plugins"))
				return;
			// Permitted players return early and their command runs normally; for others the
			// command is cancelled and spies are notified.
			e.setCancelled(true);
			for (Player players : Bukkit.getOnlinePlayers()) {
				if (players.hasPermission("system.commandspy")) {
					players.sendMessage("§8[§4QuaviRix§8] §e" + user.getPrefix() + user.getSuffix()+ user.getName()+ " §3wollte die Plugins einsehen.");
				}
			}
		}
		if ((msg.equalsIgnoreCase("help")) || (msg.equalsIgnoreCase("?")) || (msg.equalsIgnoreCase("version"))
				|| (msg.equalsIgnoreCase("ver")) || (msg.equalsIgnoreCase("about"))) {
			if (player.hasPermission("system.plugins")) {
				return;
			}
				// These commands are cancelled silently, with no notice to spies.
				e.setCancelled(true);
		}
		
		// Only "pex" is matched, not its aliases.
		if (msg.equalsIgnoreCase("pex")) {
			if (player.hasPermission("system.plugins")) {
				return;
			}
				e.setCancelled(true);
				for (Player players : Bukkit.getOnlinePlayers()) {
					if (players.hasPermission("system.commandspy")) {
						players.sendMessage("§8[§4QuaviRix§8] §e" + user.getPrefix() + user.getSuffix() + user.getName() + " §3wollte das Rechtesystem einsehen.");
					}
				}
			
		}
		if (msg.equalsIgnoreCase("pex")) {

			if (player.hasPermission("system.plugins")) {
				return;
			}
			e.setCancelled(true);
		}
	}
}
