// Bukkit API stand-in.
package org.bukkit.block;

public class Sign {
	private final Block block;
	private final String[] lines;

	Sign(Block block) { this.block = block; lines = block.lines.clone(); }
	public String getLine(int i) { return lines[i]; }
	public void setLine(int i, String line) { lines[i] = line; }

	public void update() {
		System.arraycopy(lines, 0, block.lines, 0, 4);
		System.out.println("sign: " + block.position + " " + String.join("|", lines));
	}
}
