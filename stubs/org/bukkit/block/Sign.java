// Bukkit API stand-in.
package org.bukkit.block;

public record Sign(Block block) {
	public String getLine(int i) { return block.lines[i]; }
	/**
	 * Edits the block at once, without update(), unlike Bukkit.
	 */
	public void setLine(int i, String line) { block.lines[i] = line; }
	public void update() { System.out.println("sign: " + block.position + " " + String.join("|", block.lines)); }
}
