/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	/**
	 * Calls the plug-in's onDisable, then drops its listeners and cancels its tasks.
	 */
	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
		listeners.values().removeIf(plugin::equals);
		Bukkit.getServer().getScheduler().cancelTasks(plugin);
	}

	/**
	 * Hands the event to every @EventHandler method that takes its class or a parent of it, listener
	 * by listener in the order they were registered. A handler that throws is logged, and the others
	 * still run.
	 */
	public void callEvent(Event event) {
		for (Map.Entry<Listener, JavaPlugin> entry : new LinkedHashMap<>(listeners).entrySet()) {
			for (Method method : entry.getKey().getClass().getMethods()) {
				Class<?>[] parameters = method.getParameterTypes();
				if (!method.isAnnotationPresent(EventHandler.class) || parameters.length != 1
						|| !parameters[0].isAssignableFrom(event.getClass())) {
					continue;
				}
				try {
					method.invoke(entry.getKey(), event);
				} catch (InvocationTargetException ex) {
					PluginDescriptionFile description = entry.getValue().getDescription();
					Bukkit.getServer().log("Could not pass event " + event.getEventName() + " to "
							+ description.getName() + " v" + description.getVersion(), ex.getCause());
				} catch (IllegalAccessException ex) {
					throw new IllegalStateException(ex);
				}
			}
		}
	}
}
