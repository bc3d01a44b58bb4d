/*
 * On join, reads potions.yml from the plugin data folder afresh and applies one potion effect for
 * each key under "Potions", each with a type, a level and a duration in seconds.
 */
package org.norrinia.listeners;

import java.io.File;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.norrinia.HubManager;

public class GivePotion implements Listener{
		
		@EventHandler
		public void givepotion(PlayerJoinEvent e) {
			HubManager plugin = HubManager.getInstance();
			File file = new File(plugin.getDataFolder(), "potions.yml");
			FileConfiguration config = YamlConfiguration.loadConfiguration(file);
			Set<String> potionSet = config.getConfigurationSection("Potions").getKeys(false);
			
			// Every key under "Potions" is applied.
			for(String potionName : potionSet) {
				
				// The type string is turned into an effect type by HubManager.CustomPotion.
				PotionEffectType type = plugin.CustomPotion(config.getString("Potions."+potionName+".type"));
				int level = config.getInt("Potions."+potionName+".level")-1;//amplifier is zero-based
				// Example: level 2 with duration 30 gives amplifier 1 for 600 ticks.
				int duration = config.getInt("Potions."+potionName+".duration")*20;//20 ticks = 1 second
				
				PotionEffect effect = new PotionEffect(type, duration, level);
				e.getPlayer().addPotionEffect(effect);
			}
			
			
		}
}
