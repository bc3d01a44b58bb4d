/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Tasks run in the tick they are due, in the order they were scheduled.
 */
public class BukkitScheduler {

	private long currentTick;
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private final Map<Runnable, JavaPlugin> owners = new HashMap<>();

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, currentTick + delay);
		owners.put(task, plugin);
	}

	public void cancelTasks(JavaPlugin plugin) {
		tasks.keySet().removeIf(task -> owners.get(task) == plugin);
	}

	public void tick() {
		currentTick++;
		for (Map.Entry<Runnable, Long> task : new ArrayList<>(tasks.entrySet())) {
			if (task.getValue() <= currentTick) {
				tasks.remove(task.getKey());
				owners.remove(task.getKey());
				try {
					task.getKey().run();
				} catch (RuntimeException ex) {
					Bukkit.getServer().log("A task generated an exception", ex);
				}
			}
		}
	}
}
