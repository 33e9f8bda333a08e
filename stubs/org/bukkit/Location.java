// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public record Location(World getWorld, int x, int y, int z, double yaw, double pitch) {
	public Location(World world, int x, int y, int z) { this(world, x, y, z, 0, 0); }
	public Block getBlock() { return getWorld.getBlockAt(x, y, z); }
	public String toString() { return getWorld + " " + x + " " + y + " " + z; }

	public Vector getDirection() {
		double yawRadians = Math.toRadians(yaw), pitchRadians = Math.toRadians(pitch);
		return new Vector(-Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
	}
}
