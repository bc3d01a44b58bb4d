/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private PluginDescriptionFile description;
	private ClassLoader loader;
	private File dataFolder;
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;
	private Logger logger;

	/**
	 * Reads plugin.yml through the loader, makes its main class and gives it pluginsFolder/NAME as
	 * data folder, as a server does before it enables a plug-in.
	 */
	public static JavaPlugin load(ClassLoader loader, File pluginsFolder) throws Exception {
		PluginDescriptionFile description;
		try (InputStream stream = loader.getResourceAsStream("plugin.yml")) {
			if (stream == null) {
				throw new IllegalArgumentException("No plugin.yml");
			}
			description = new PluginDescriptionFile(stream);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance();
		plugin.description = description;
		plugin.loader = loader;
		plugin.dataFolder = new File(pluginsFolder, description.getName());
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			Object usage = command.getValue() == null ? null : command.getValue().get("usage");
			plugin.commands.put(command.getKey(), new Command(command.getKey(), usage == null ? "/" + command.getKey() : usage.toString()));
		}
		plugin.logger = new Logger(description.getName(), null) {
			@Override
			public void log(LogRecord record) {
				Bukkit.getServer().log("[" + getName() + "] " + record.getMessage());
			}
		};
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	/**
	 * A command of this plug-in's plugin.yml, or null.
	 */
	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException ex) {
			logger.severe("Could not save config.yml: " + ex);
		}
	}

	/**
	 * Copies config.yml out of the plug-in when the data folder has none.
	 */
	public void saveDefaultConfig() {
		if (!new File(dataFolder, "config.yml").exists()) {
			saveResource("config.yml", false);
		}
	}

	/**
	 * Copies a file out of the plug-in into the data folder; an existing one is kept unless replace.
	 */
	public void saveResource(String resourcePath, boolean replace) {
		File target = new File(dataFolder, resourcePath);
		if (target.exists() && !replace) {
			return;
		}
		try (InputStream stream = loader.getResourceAsStream(resourcePath)) {
			if (stream == null) {
				throw new IllegalArgumentException("The plug-in holds no " + resourcePath);
			}
			target.getParentFile().mkdirs();
			Files.copy(stream, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException ex) {
			logger.severe("Could not save " + resourcePath + ": " + ex);
		}
	}
}
