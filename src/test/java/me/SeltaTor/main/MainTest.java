/*
 * Drives the plugin through the stub server with scripted lines and checks the printed output.
 * Each test builds a Bukkit with chosen permissions, which loads the plugin and any saved config.
 * act clears the buffer first, so it returns only what its own lines printed.
 */
package me.SeltaTor.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.*;
import java.util.regex.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.junit.*;

public class MainTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final File config = new File("plugins/HubblePort/config.yml");

	@Before
	public void setUp() {
		// Clears config left by earlier tests, so setSurvivesRestart's second server can read only
		// what its first server saved.
		config.delete();
		System.setOut(new PrintStream(out, true, UTF_8));
	}

	private String act(Bukkit server, String... lines) {
		out.reset();
		for (String line : lines) server.act(line);
		return out.toString(UTF_8);
	}

	@Test
	public void setSurvivesRestart() {
		act(new Bukkit("HubblePort.Set"), "/HP Set Home world 12 70 -5");
		assertTrue(act(new Bukkit("HP.Create"), "sign 1 64 1 [HP] Home", "click 1 64 1", "wait 40").contains("teleport: world 12 70 -5"));
	}

	@Test
	public void randomLandingsInAirAreWateredThenCleared() {
		Bukkit server = new Bukkit("HubblePort.Random");
		for (int x = 1; x <= 500; x++) for (int z = 1; z <= 500; z++) server.getWorld("world").getBlockAt(x, 80, z).setType(Material.SIGN_POST);
		// The backreference ties each WATER block to a teleport at the same coordinates, so group
		// 3 is y and groups 2 and 4 are x and z.
		Matcher m = Pattern.compile("((\\d+) (\\d+) (\\d+)) WATER\nteleport: world \\1").matcher(act(server, ("/HPRand,".repeat(50) + "wait 59").split(",")));
		// Tick 60 should set each watered block back to AIR.
		String cleared = act(server, "wait 1");
		boolean offDiagonal = false;
		while (m.find()) {
			assertTrue(Integer.parseInt(m.group(3)) < 80 && cleared.contains(m.group(1) + " AIR"));
			// Fails if every landing had x equal to z.
			offDiagonal |= !m.group(2).equals(m.group(4));
		}
		assertTrue(offDiagonal);
	}

	@Test
	public void commandsRefused() {
		assertEquals("chat: \u00a7cYou do not have permission to do: /HP Set\n", act(new Bukkit(), "/HP Set Home world 1 2 3"));
		assertFalse(config.exists());
		assertEquals("chat: \u00a7cYou do not have permission to do: /HPRand\n", act(new Bukkit(), "/HPRand"));
		assertTrue(new Main().onCommand(new CommandSender() {}, null, "HPRand", new String[0]));
	}

	@Test
	public void signLaunchesThenTeleports() {
		Bukkit server = new Bukkit("HubblePort.Set", "HP.Create");
		act(server, "/HP Set Spawn world 10 64 20", "sign 5 64 5 [HP] Spawn");
		// Before tick 40, only the sign rewrite, one more line and two velocity changes appear.
		assertTrue(act(server, "click 5 64 5", "wait 39").matches("sign: 5 64 5 \u00a79\\[\u00a7cHP.*\n.*\nvelocity: 0.0 0.0 -3.0\nvelocity: 0.0 9.0 -3.0\n"));
		assertTrue(act(server, "wait 1").startsWith("teleport: world 10 64 20"));
		assertTrue(act(server, "sign 8 64 8 [HP] Nowhere", "click 8 64 8", "wait 40").endsWith("No destination set for: Nowhere\n"));
	}

	@Test
	public void plainSignNeedsCreateColouredSignDoesNot() {
		Bukkit server = new Bukkit("HubblePort.Set");
		act(server, "/HP Set Spawn world 10 64 20", "sign 5 64 5 [HP] Spawn", "sign 6 64 6 \u00a79[\u00a7cHP\u00a79] Spawn");
		// The exact match also shows that clicking the empty block at 7 64 7 prints nothing.
		assertEquals("chat: \u00a7cYou do not have permission to create a HubblePort sign!\n", act(server, "click 5 64 5", "click 7 64 7", "wait 40"));
		assertTrue(act(server, "click 6 64 6", "wait 40").contains("teleport: world 10 64 20"));
	}
}
