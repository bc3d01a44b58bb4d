/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

	private final Material type;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	/**
	 * The durability is the item's data value, such as a dye's colour.
	 */
	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * The item's meta, or a new empty one of the kind its material takes.
	 */
	public ItemMeta getItemMeta() {
		if (meta != null) {
			return meta;
		}
		if (type == Material.SKULL_ITEM) {
			return new SkullMeta();
		}
		if (type != null && type.name().startsWith("LEATHER_")) {
			return new LeatherArmorMeta();
		}
		return new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	@Override
	public String toString() {
		return type + ":" + durability + (meta == null ? "" : " " + meta);
	}
}
