/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.inventory;

/**
 * The owner of an inventory; the plug-in's menus have none.
 */
public interface InventoryHolder {
}
