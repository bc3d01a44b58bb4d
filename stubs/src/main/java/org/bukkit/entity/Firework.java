/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {

	private FireworkMeta meta = new FireworkMeta();

	public Firework(Location location) {
		super(location);
	}

	public FireworkMeta getFireworkMeta() {
		return meta;
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta;
		Bukkit.getServer().log("Firework launched: " + meta.getEffects() + ", power " + meta.getPower());
	}
}
