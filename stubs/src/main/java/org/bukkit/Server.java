/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The server's state: worlds, players (kept by name across visits, as a server keeps player data),
 * events and tasks. Everything it reports goes to one stream, the console.
 */
public class Server {

	private final PrintStream out;
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Player> online = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public Server(PrintStream out) {
		this.out = out;
	}

	public void log(String line) {
		out.println(line);
	}

	public void log(String line, Throwable error) {
		out.println(line);
		error.printStackTrace(out);
	}

	public void addWorld(World world) {
		worlds.put(world.getName(), world);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(online);
	}

	/**
	 * A player who has joined before, online or not, or null.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PlayerJoinEvent join(Player player) {
		players.put(player.getName(), player);
		online.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + player.getName() + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			log(event.getJoinMessage());
		}
		return event;
	}

	public PlayerQuitEvent quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player);
		pluginManager.callEvent(event);
		online.remove(player);
		log(player.getName() + " left the game");
		return event;
	}
}
