/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.command;

/**
 * Players and the console.
 */
public interface CommandSender {

	String getName();

	void sendMessage(String message);

	boolean hasPermission(String name);
}
