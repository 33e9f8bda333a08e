// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;

public record World(String getName, Map<String, Block> blocks) {
	/**
	 * Starts with no stored blocks, unlike Bukkit worlds, which the server creates.
	 */
	public World(String name) { this(name, new HashMap<>()); }
	public String toString() { return getName; }
	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + " " + y + " " + z, Block::new); }
}
