/*
 * On a right click with a named item, compares the item's display name with three fixed
 * colour-coded names. The wardrobe name opens the main wardrobe inventory, the hide name hides
 * every online player from the clicker, and the show name shows them again. Hiding and showing
 * each cancel the click and swap the held item for the opposite toggle, built from the same config
 * keys as the join items.
 */
package org.norrinia.listeners;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.norrinia.HubManager;
import org.norrinia.utils.InventoryType;
import org.norrinia.utils.StringSerializer;

public class PlayerClick implements Listener{

	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		if(e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		
		// A click with an empty hand makes getItem null. The NullPointerException is swallowed
		// here, the same null then throws inside the next try, and that is swallowed too, so
		// nothing happens.
		try {
			if(!e.getItem().hasItemMeta()) {
				return;
			}
		}catch(NullPointerException ex) {}
		
		final StringSerializer serializer = HubManager.getInstance().loadSerializer('&');
		try {
			// Names are compared after colour translation, so an item matches only if its
			// configured name translates to exactly this text; a differently configured
			// "wardrobe.name" is not recognised.
			if(e.getItem().getItemMeta().getDisplayName().equals(serializer.ColorSerializer("&6&lWardrobe"))) {
				e.getPlayer().openInventory(HubManager.getInstance().getCreateInventory().createInventory(InventoryType.MAIN));
				e.setCancelled(true);
			}else if(e.getItem().getItemMeta().getDisplayName().equals(serializer.ColorSerializer("&c&lHide Players"))){
				for (Player player : Bukkit.getOnlinePlayers()) {
					e.getPlayer().hidePlayer(player);
				}
				e.setCancelled(true);
				
				HubManager plugin = HubManager.getInstance();
				final ItemStack show = new ItemStack(Material.getMaterial(plugin.getConfig().getInt("show-hide.show.type")), 1, (short) plugin.getConfig().getInt("show-hide.show.durability"));
				final ItemMeta smeta = show.getItemMeta();
				String sname = plugin.getConfig().getString("show-hide.show.name");
				smeta.setDisplayName(serializer.ColorSerializer(sname));
				smeta.setLore(Arrays.asList("Click this","to show players"));
				smeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);//Block enchant
				smeta.addItemFlags(ItemFlag.HIDE_DESTROYS);//block can_destroy
				show.setItemMeta(smeta);
				
				// setItemInHand replaces the stack in the selected hotbar slot, which holds the
				// clicked item.
				e.getPlayer().getInventory().setItemInHand(show);
			}else if(e.getItem().getItemMeta().getDisplayName().equals(serializer.ColorSerializer("&e&lShow Players"))) {
				for (Player player : Bukkit.getOnlinePlayers()) {
					e.getPlayer().showPlayer(player);
				}
				e.setCancelled(true);
				HubManager plugin = HubManager.getInstance();
				final ItemStack hide = new ItemStack(Material.getMaterial(plugin.getConfig().getInt("show-hide.hide.type")), 1, (short) plugin.getConfig().getInt("show-hide.hide.durability"));
				final ItemMeta hmeta = hide.getItemMeta();
				String hname = plugin.getConfig().getString("show-hide.hide.name");
				hmeta.setDisplayName(serializer.ColorSerializer(hname));
				hmeta.setLore(Arrays.asList("Click this","to hide players"));
				hmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);//Block enchant
				hmeta.addItemFlags(ItemFlag.HIDE_DESTROYS);//block can_destroy
				hide.setItemMeta(hmeta);
				
				e.getPlayer().getInventory().setItemInHand(hide);
			}
		}catch(NullPointerException ex) {}
	}
}
