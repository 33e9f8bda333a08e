// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.LinkedHashMap;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private File configFile;
	private final Config config = new Config();

	public void init(File dataFolder) throws IOException {
		configFile = new File(dataFolder, "config.yml");
		// No defaults from the jar's config.yml, unlike Bukkit.
		if (configFile.exists()) try (Reader in = new FileReader(configFile)) { config.putAll(new Yaml().load(in)); }
	}

	public Bukkit getServer() { return Bukkit.getServer(); }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }

	public Config getConfig() { return config; }

	public void saveConfig() {
		configFile.getParentFile().mkdirs();
		try (Writer out = new FileWriter(configFile)) { new Yaml().dump(getConfig(), out); } catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public static class Config extends LinkedHashMap<String, Object> {
		/**
		 * Dotted paths stay one flat key, unlike Bukkit, which nests sections.
		 */
		public void set(String path, Object value) { put(path, value); }
		public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
	}
}
