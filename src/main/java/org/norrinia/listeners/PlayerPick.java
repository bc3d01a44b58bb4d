package org.norrinia.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.norrinia.HubManager;

/**
 * Non-op players cannot pick up items while "NoPickup" is true; ops always can.
 */
public class PlayerPick implements Listener{
		
		@EventHandler
		public  void onPickUp(PlayerPickupItemEvent e) {
			HubManager plugin = HubManager.getInstance();
			if(e.getPlayer().isOp()) {
				return;
			}
			if(plugin.getConfig().getBoolean("NoPickup")==false) {
				return;
			}else {
				e.setCancelled(true);
			}
		}
}
