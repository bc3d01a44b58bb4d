/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;

public class YamlConfiguration extends FileConfiguration {

	/**
	 * A missing or unreadable file gives an empty configuration, and the failure is logged.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (IOException | RuntimeException ex) {
			Bukkit.getServer().log("Cannot load " + file, ex);
		}
		return config;
	}
}
