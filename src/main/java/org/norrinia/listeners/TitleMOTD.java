package org.norrinia.listeners;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.norrinia.HubManager;

public class TitleMOTD implements Listener{
		
		@EventHandler
		public void onJoin(PlayerJoinEvent e) {		
			Player p = e.getPlayer();
			HubManager plugin = HubManager.getInstance();
			
			String message = plugin.getConfig().getString("Title");
			// Text before the first ':' is the title and the next part is the subtitle, e.g.
			// "&6Hub:&7Hi %player%"; without a ':', or with nothing after it, the subtitle is empty.
			String[] title = message.split(":");
			String thetitle=title[0];
			thetitle = ChatColor.translateAlternateColorCodes('&', thetitle);
			String thesub = title.length > 1 ? title[1] : "";
			thesub = ChatColor.translateAlternateColorCodes('&', thesub);
			p.sendTitle(thetitle, thesub.replace("%player%", e.getPlayer().getName()));
		}
}
