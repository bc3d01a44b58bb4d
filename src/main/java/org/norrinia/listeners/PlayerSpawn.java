/*
 * On join, restores full health, puts out fire and fills the food bar to 20, then teleports the
 * player to the configured spawn when "JoinSpawn" is true.
 */
package org.norrinia.listeners;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.norrinia.HubManager;

public class PlayerSpawn implements Listener {
		
		@EventHandler
		public void onSpawn(PlayerJoinEvent e) {
			HubManager plugin = HubManager.getInstance();
			//heal and deextinguish
			e.getPlayer().setHealth(e.getPlayer().getMaxHealth());
			e.getPlayer().setFireTicks(0);
			e.getPlayer().setFoodLevel(20);
			
			if(plugin.getConfig().getBoolean("JoinSpawn")==false) {
				return;
			}else if(plugin.getConfig().get("Spawn")== null) {
				return;
			}else if(plugin.getConfig().getString("Hub") == null) {
				// With no "Hub" world name, "world" is stored in the in-memory config and this
				// join skips the teleport; later joins use "world".
				plugin.getConfig().set("Hub", "world");
				return;
			}else{
				World world = Bukkit.getServer().getWorld(plugin.getConfig().getString("Hub"));
			
				double x = plugin.getConfig().getDouble("Spawn.x");
				double y = plugin.getConfig().getDouble("Spawn.y");
				double z = plugin.getConfig().getDouble("Spawn.z");
				double pitch = plugin.getConfig().getDouble("Spawn.pitch");
				double yaw = plugin.getConfig().getDouble("Spawn.yaw");
			
				// The Location constructor takes yaw before pitch, both as floats.
				e.getPlayer().teleport(new Location(world, x, y, z, (float)yaw, (float) pitch));
			}
		}
}
