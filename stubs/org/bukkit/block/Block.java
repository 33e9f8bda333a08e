// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	final String position;
	final String[] lines = {"", "", "", ""};
	private Material type = Material.AIR;

	public Block(String position) { this.position = position; }
	public Material getType() { return type; }
	/**
	 * Prints each change, which Bukkit does not.
	 */
	public void setType(Material type) { this.type = type; System.out.println("block: " + position + " " + type); }
	public Sign getState() { return new Sign(this); }
}
