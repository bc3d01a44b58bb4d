package org.norrinia.utils;

import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Called before a menu click is handled.
 */
public class ClickType {

	/**
	 * Cancelling the click keeps the item in its slot, whatever kind of click it is.
	 */
	public void stopAnyClickMethods(InventoryClickEvent e) {
		e.setCancelled(true);
	}
}
