/*
 * Cancels block placing and breaking by non-operators when the "place-block" or "break-block"
 * config flag is false, and tells the player why; operators are never blocked.
 */
package org.norrinia.listeners;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.norrinia.HubManager;

public class Blocks implements Listener{
		/**
		 * Read once when the listener is constructed, so HubManager's instance must exist before
		 * this class is created.
		 */
		HubManager plugin = HubManager.getInstance();
		
		@EventHandler
		public void placeblock(BlockPlaceEvent e) {		
			if(e.getPlayer().isOp()) {
				return;
			}
			if(plugin.getConfig().getBoolean("place-block")) {
				return;
			}else {
				e.setCancelled(true);
				e.getPlayer().sendMessage(ChatColor.DARK_RED+"Error: "+ChatColor.RED+"You cannot place blocks");
			}
		}
		@EventHandler
		public void breakblock(BlockBreakEvent e) {
			if(e.getPlayer().isOp()) {
				return;
			}
			if(plugin.getConfig().getBoolean("break-block")) {
				return;
			}else {
				e.setCancelled(true);
				e.getPlayer().sendMessage(ChatColor.DARK_RED+"Error: "+ChatColor.RED+"You cannot break blocks");
			}
		}
}
