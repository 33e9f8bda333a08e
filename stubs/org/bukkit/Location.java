// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public record Location(World getWorld, int x, int y, int z) {
	public Block getBlock() { return getWorld.getBlockAt(x, y, z); }
	public String toString() { return getWorld + " " + x + " " + y + " " + z; }
	// Players here never turn: yaw and pitch 0 look along +z, and -sin 0 is -0.0.
	public Vector getDirection() { return new Vector(-0.0, -0.0, 1); }
}
