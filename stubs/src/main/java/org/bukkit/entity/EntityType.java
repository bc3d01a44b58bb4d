/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.entity;

public enum EntityType {
	FIREWORK
}
