/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final Player whoClicked;
	private final Inventory inventory;
	private final Inventory clickedInventory;
	private final int slot;

	/**
	 * inventory is the one the player has open; clickedInventory is it, the player's own below it, or
	 * null for a click outside the window. slot counts in clickedInventory.
	 */
	public InventoryClickEvent(Player whoClicked, Inventory inventory, Inventory clickedInventory, int slot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.clickedInventory = clickedInventory;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getClickedInventory() {
		return clickedInventory;
	}

	/**
	 * The item in the clicked slot, or null for an empty one or a click outside the window.
	 */
	public ItemStack getCurrentItem() {
		return clickedInventory == null ? null : clickedInventory.getItem(slot);
	}
}
