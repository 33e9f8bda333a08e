// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
	private final List<String> permissions;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);

	public Player(Location location, List<String> permissions) { this.location = location; this.permissions = permissions; }
	public void sendMessage(String message) { System.out.println("chat: " + message); }
	/**
	 * Only exact listed names count, whereas Bukkit also applies defaults and operator status.
	 */
	public boolean hasPermission(String name) { return permissions.contains(name); }
	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location; }
	public void teleport(Location to) { location = to; System.out.println("teleport: " + to); }
	public Vector getVelocity() { return velocity; }
	public void setVelocity(Vector v) { velocity = v; System.out.println("velocity: " + v); }
}
