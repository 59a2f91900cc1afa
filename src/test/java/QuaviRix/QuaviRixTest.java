/*
 * Runs the plugin on the stub server: run feeds player commands through standard input, starts
 * Bukkit.main with players given as name:permissions, and returns the console output without
 * colour codes. Tests compare it with the enable and disable banners, the cancelled or passed on
 * verdict printed after each command, and player messages printed as name: text.
 */
package QuaviRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class QuaviRixTest {
	/**
	 * Replacing Akt with Deakt turns Aktiviert into Deaktiviert, which gives the disable banner.
	 */
	static final String ON = "QuaviRix » by ExampleDev Das Plugin wurde Aktiviert!\n", OFF = ON.replace("Akt", "Deakt");

	static String run(String input, String... players) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		// This must be set before Bukkit.main, whose Scanner reads commands from System.in, and
		// the first word of each line must name one of the given players.
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(console, true, "UTF-8"));
		Bukkit.main(players);
		System.setOut(out);
		// Removes § and the character after it, which strips the colour codes.
		return console.toString("UTF-8").replaceAll("§.", "");
	}

	@Test
	public void startsAndStops() throws Exception {
		assertEquals(ON + "cancelled\n" + OFF, run("guest /pl\n", "guest"));
	}

	@Test
	public void hidesSetupWithoutSystemPlugins() throws Exception {
		// The PermissionsEx stub reads this as guest's prefix, hence [G]guest in the spy notices.
		System.setProperty("guest.prefix", "[G]");
		String spy = "spy: [QuaviRix] [G]guest wollte ";
		assertEquals(ON + "passed on\npassed on\n" + spy + "die Plugins einsehen.\ncancelled\n" + spy
				+ "die Plugins einsehen.\ncancelled\n" + spy + "das Rechtesystem einsehen.\ncancelled\n"
				+ "cancelled\ncancelled\ncancelled\ncancelled\ncancelled\npassed on\n" + OFF,
				run("admin /PL\nadmin /pex\nguest /Plugins\nguest /pl x\nguest /pex user\nguest /help\nguest /?\n"
						+ "guest /version\nguest /ver 1\nguest /bukkit:about\nguest /spawn\n", "admin:system.plugins", "spy:system.commandspy", "guest"));
	}

	@Test
	public void reloadsOnlyForSystemPlugins() throws Exception {
		String console = run("guest /rl\nadmin /reload\n", "admin:system.plugins", "guest");
		String done = "[System] Der Server wurde erfolgreich neugeladen.\n";
		assertTrue(console.startsWith(ON + "cancelled\n\n"));
		assertTrue(console.endsWith("schreiben\n\nadmin: \nguest: \n" + OFF + ON + done + "admin: " + done + "guest: " + done
				+ "admin: \nadmin: [QuaviRix] admin hat den Server neugeladen.\nadmin: \ncancelled\n" + OFF));
	}
}
