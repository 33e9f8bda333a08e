// Bukkit API stand-in, and the server: main() is the start.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static Bukkit server;
	private final World world = new World("world");
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private final Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
	private final JavaPlugin plugin;
	private final Player player;
	private long tick;

	public Bukkit(String... permissions) {
		server = this;
		player = new Player(new Location(world, 0, 64, 0), List.of(permissions));
		try {
			plugin = (JavaPlugin) Class.forName("" + yml.get("main")).getConstructor().newInstance();
			plugin.init(new File("plugins", "" + yml.get("name")));
		} catch (ReflectiveOperationException | IOException e) { throw new IllegalStateException(e); }
		plugin.onEnable();
		System.out.println();
	}

	public static void main(String[] permissions) {
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(new Bukkit(permissions)::act);
		server.plugin.onDisable();
		System.out.println();
	}

	public void act(String line) {
		var a = line.trim().split(" +");
		try {
			if (a[0].startsWith("/")) {
				var label = a[0].substring(1);
				if (((Map<String, ?>) yml.get("commands")).keySet().stream().anyMatch(label::equalsIgnoreCase)) plugin.onCommand(player, new Command(), label, Arrays.copyOfRange(a, 1, a.length));
				else player.sendMessage("Unknown command");
			} else if (a[0].equals("wait")) {
				for (int i = Integer.parseInt(a[1]); i > 0; i--) {
					tick++;
					for (var task : new ArrayList<>(tasks.keySet())) if (tasks.get(task) <= tick) { tasks.remove(task); task.run(); }
				}
			} else {
				var block = world.getBlockAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
				if (a[0].equals("click")) {
					var event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block);
					for (var l : listeners) for (var m : l.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
				} else if (a[0].equals("sign")) {
					block.setType(Material.SIGN_POST);
					var sign = block.getState();
					sign.setLine(0, a[4]);
					sign.setLine(1, a[5]);
					sign.update();
				}
			}
		} catch (Exception e) { System.out.println("error: " + e); }
	}

	public static Bukkit getServer() { return server; }
	/**
	 * Returns the server, not a separate scheduler as in Bukkit.
	 */
	public static Bukkit getScheduler() { return server; }
	public Bukkit getPluginManager() { return this; }
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	/**
	 * Keyed by task, so scheduling the same Runnable again replaces its earlier run, whereas
	 * Bukkit would run both and return an id.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, tick + delay); }

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
}
