/*
 * Spawns one firework where a player joins and gives it a single aqua effect at power 1. The
 * effect and power are set on the FireworkMeta and only reach the firework when that meta is
 * written back with setFireworkMeta, so that call must come last.
 */
package org.norrinia.listeners;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Launches one firework at the joining player's location.
 */
public class SendFirework implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		Firework firework = (Firework) p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
		FireworkMeta fmeta = firework.getFireworkMeta();
		fmeta.addEffect(FireworkEffect.builder().withColor(Color.AQUA).build());
		// Power 1 is the value JoinTest reads back from the firework's meta.
		fmeta.setPower(1);
		firework.setFireworkMeta(fmeta);
	}
}
