/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Entities other than players neither read messages nor hold permissions.
 */
public class Entity implements CommandSender {

	protected Location location;

	public Entity(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public String getName() {
		return getClass().getSimpleName();
	}

	@Override
	public void sendMessage(String message) {
	}

	@Override
	public boolean hasPermission(String name) {
		return false;
	}
}
