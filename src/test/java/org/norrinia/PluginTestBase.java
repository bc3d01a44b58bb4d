package org.norrinia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * HubManager enabled in the stand-in server from its own plugin.yml and resources, driven by console
 * lines.
 */
abstract class PluginTestBase {

	@TempDir
	File folder;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	StandInServer server;
	HubManager plugin;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer(folder, new PrintStream(out, true, "UTF-8"));
		plugin = (HubManager) server.load(getClass().getClassLoader());
		server.enable();
	}

	/**
	 * Runs the lines in order and returns the event of the last.
	 */
	Event run(String... lines) throws Exception {
		Event event = null;
		for (String line : lines) {
			event = server.run(line);
		}
		return event;
	}

	Player player(String name) {
		return Bukkit.getServer().getPlayer(name);
	}

	File dataFile(String name) {
		return new File(folder, "plugins/HubManager/" + name);
	}

	String output() throws Exception {
		return out.toString("UTF-8");
	}

	int count(String text) throws Exception {
		return output().split(java.util.regex.Pattern.quote(text), -1).length - 1;
	}

	static String color(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}
}
