/*
 * Plugin entry point: on enable it logs a console message and registers a QuaviRix_2 command
 * listener bound to this plugin; on disable it only logs.
 */
package QuaviRix;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	Main m;
	int enabled;

	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage(
				"§4QuaviRix §e» §6by ExampleDev §aDas Plugin wurde Aktiviert!");

		Bukkit.getPluginManager().registerEvents(new QuaviRix_2(this), this);
	
	
		m = this;
	}

	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(
				"§4QuaviRix §e» §6by ExampleDev §cDas Plugin wurde Deaktiviert!");

	}

}
