/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;

public class World {

	private final String name;
	private Difficulty difficulty = Difficulty.NORMAL;
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	/**
	 * Fireworks are the only entities the plug-in spawns.
	 */
	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = new Firework(location);
		entities.add(entity);
		Bukkit.getServer().log("Spawned " + type + " at " + location);
		return entity;
	}
}
