// Bukkit API stand-in.
package org.bukkit;

public enum Material { AIR, WATER, SIGN_POST, WALL_SIGN }
