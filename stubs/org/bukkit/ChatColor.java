// Bukkit API stand-in.
package org.bukkit;

/**
 * Only three colours, unlike Bukkit.
 */
public enum ChatColor {
	BLUE('9'), RED('c'), AQUA('b');

	private final char code;
	ChatColor(char code) { this.code = code; }
	public String toString() { return "\u00a7" + code; }
}
