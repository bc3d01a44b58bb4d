/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS, HIDE_DESTROYS
}
