/*
 * Sets the join broadcast from "JoinMessage", with '&' colour codes and a "%player%" name, or sets
 * it to null when "JoinMsg" is false.
 */
package org.norrinia.listeners;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.norrinia.HubManager;

public class PlayerGreet implements Listener{
		
		@EventHandler
		public void onJoin(PlayerJoinEvent e) {
			HubManager plugin = HubManager.getInstance();
			boolean join = plugin.getConfig().getBoolean("JoinMsg");
			String joinmessage = (join== false)? null : plugin.getConfig().getString("JoinMessage");
			// a null message hides the join message
			if (joinmessage != null) {
				// Colours are translated before the name is inserted, so an '&' in a name stays
				// literal.
				joinmessage = ChatColor.translateAlternateColorCodes('&', joinmessage);
				joinmessage = joinmessage.replace("%player%", e.getPlayer().getName());
			}
			try {
				e.setJoinMessage(joinmessage);
			}catch(NullPointerException ex) {}	
		}
}
