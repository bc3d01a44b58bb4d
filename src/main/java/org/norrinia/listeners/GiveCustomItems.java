/*
 * On join, builds a wardrobe item and show/hide items from config values, then five ticks later
 * puts the wardrobe and hide items into their configured slots. Each item takes its material and
 * durability from numeric config keys and its name from a '&'-coded string, while its lore and
 * hidden flags are fixed. giveItem does nothing when the matching enable flag is false.
 */
package org.norrinia.listeners;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.norrinia.HubManager;
import org.norrinia.utils.StringSerializer;

public class GiveCustomItems implements Listener {

	@EventHandler
	public void onGive(PlayerJoinEvent e) {
		HubManager plugin = HubManager.getInstance();
		final Player p = e.getPlayer();
		final StringSerializer serializer = plugin.loadSerializer('&');
		
		// Material.getMaterial with an int looks up a legacy numeric id, and the durability is
		// cast to short, so only its low 16 bits are kept.
		final ItemStack wardrobe = new ItemStack(Material.getMaterial(plugin.getConfig().getInt("wardrobe.type")), 1, (short) plugin.getConfig().getInt("wardrobe.durability"));
		final ItemMeta wmeta = wardrobe.getItemMeta();
		String wname = plugin.getConfig().getString("wardrobe.name");
		wmeta.setDisplayName(serializer.ColorSerializer(wname));
		wmeta.setLore(Arrays.asList("Click this","to open wardrobe"));
		wmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);//Block enchant
		wmeta.addItemFlags(ItemFlag.HIDE_DESTROYS);//block can_destroy
		wardrobe.setItemMeta(wmeta);
		
		// Runs five ticks (a quarter second at 20 ticks per second) after the join, and the enable
		// flag and slot are read when the task runs, not when it is scheduled.
		Bukkit.getScheduler().runTaskLater(HubManager.getInstance(), new BukkitRunnable() {
			
			@Override
			public void run() {
				// The configured slot counts from 1, so "wardrobe.slot: 1" becomes inventory index
				// 0, the first hotbar slot.
				giveItem(p, plugin.getConfig().getBoolean("wardrobe.enable"), wardrobe, (plugin.getConfig().getInt("wardrobe.slot")-1));
			}		
		}, 5);
		
		final ItemStack show = new ItemStack(Material.getMaterial(plugin.getConfig().getInt("show-hide.show.type")), 1, (short) plugin.getConfig().getInt("show-hide.show.durability"));
		final ItemMeta smeta = show.getItemMeta();
		String sname = plugin.getConfig().getString("show-hide.show.name");
		smeta.setDisplayName(serializer.ColorSerializer(sname));
		smeta.setLore(Arrays.asList("Click this","to show players"));
		smeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);//Block enchant
		smeta.addItemFlags(ItemFlag.HIDE_DESTROYS);//block can_destroy
		show.setItemMeta(smeta);
		
		final ItemStack hide = new ItemStack(Material.getMaterial(plugin.getConfig().getInt("show-hide.hide.type")), 1, (short) plugin.getConfig().getInt("show-hide.hide.durability"));
		final ItemMeta hmeta = hide.getItemMeta();
		String hname = plugin.getConfig().getString("show-hide.hide.name");
		hmeta.setDisplayName(serializer.ColorSerializer(hname));
		hmeta.setLore(Arrays.asList("Click this","to hide players"));
		hmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);//Block enchant
		hmeta.addItemFlags(ItemFlag.HIDE_DESTROYS);//block can_destroy
		hide.setItemMeta(hmeta);
		
		Bukkit.getScheduler().runTaskLater(HubManager.getInstance(), new BukkitRunnable() {
			
			@Override
			public void run() {
				giveItem(p, plugin.getConfig().getBoolean("show-hide.enable"), hide, (plugin.getConfig().getInt("show-hide.slot")-1));
			}		
		}, 5);		
		p.updateInventory();
	}
	
	/**
	 * Overwrites whatever is already in the slot, and a disabled item leaves the slot untouched.
	 */
	private void giveItem(Player p, boolean enable, ItemStack item, int slot) {
		if (enable) {
			PlayerInventory pi = p.getInventory();
			pi.setItem(slot, item);
		} else {
			return;
		}
	}
}
