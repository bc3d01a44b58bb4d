/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {

	private final Entity damager;

	public EntityDamageByEntityEvent(Entity damager, Entity damaged) {
		super(damaged, DamageCause.ENTITY_ATTACK);
		this.damager = damager;
	}

	public Entity getDamager() {
		return damager;
	}
}
