/*
 * Cancels item drops by non-operators while "NoDrop" is true; operators can always drop items,
 * whatever the flag says.
 */
package org.norrinia.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.norrinia.HubManager;

public class PlayerDrop implements Listener{
		@EventHandler
		public  void onDrop(PlayerDropItemEvent e) {
			HubManager plugin = HubManager.getInstance();
			if(e.getPlayer().isOp()) {
				return;
			}
			if(plugin.getConfig().getBoolean("NoDrop") == false) {
				return;
			}else {
				e.setCancelled(true);
			}
		}
		
}
