/*
 * Keeps a PVP flag per player name in HubManager's map, set on join from "PVP-default", and
 * cancels player-on-player damage unless both sides have the flag on; it also cancels fall damage
 * to players when "NoFall" is true.
 */
package org.norrinia.listeners;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.norrinia.HubManager;

public class PVPEvent implements Listener{
		
		@EventHandler
		public void setStatus(PlayerJoinEvent e) {
			HubManager plugin = HubManager.getInstance();
			// Overwrites any earlier value for this name, so each join resets the player to the
			// default.
			plugin.getPVP().put(e.getPlayer().getName(), plugin.getConfig().getBoolean("PVP-default"));
		}
		
		@EventHandler
		public void Damage(EntityDamageEvent e) {
			if(!(e.getEntity() instanceof Player)) {
				return;
			}
			HubManager plugin = HubManager.getInstance();
			//falldamage
			if (e.getCause().equals(EntityDamageEvent.DamageCause.FALL) && plugin.getConfig().getBoolean("NoFall")) {         
		        e.setCancelled(true);
		    }
		}
		//pvp
		@EventHandler
		public void pvp(EntityDamageByEntityEvent e) {
			if(!(e.getEntity() instanceof Player && e.getDamager() instanceof Player)) {
				return;
			}
			Entity damager = e.getDamager();
			Entity damaged = e.getEntity();
			HubManager plugin = HubManager.getInstance();
			// A name with no entry gives null, which also fails this check, so the hit is
			// cancelled. The target is checked first, so when neither side allows PVP the attacker
			// gets the target's message.
			if(plugin.getPVP().get(damaged.getName()) != Boolean.valueOf(true)) {
				damager.sendMessage(ChatColor.DARK_RED+"Error: "+ChatColor.RED+"That player is not available for pvp");
				e.setCancelled(true);
			}else if(plugin.getPVP().get(damager.getName()) != Boolean.valueOf(true)) {
				damager.sendMessage(ChatColor.DARK_RED+"Error: "+ChatColor.RED+"PVP is not available for you");
				e.setCancelled(true);
			}
		}
}
