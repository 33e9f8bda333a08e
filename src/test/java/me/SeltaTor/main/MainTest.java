package me.SeltaTor.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class MainTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final File config = new File("plugins/HubblePort/config.yml");

	@Before
	public void setUp() {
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
	public void setRefused() {
		assertEquals("chat: \u00a7cYou do not have permission to do: /HP Set\n", act(new Bukkit(), "/HP Set Home world 1 2 3"));
		assertFalse(config.exists());
	}
}
