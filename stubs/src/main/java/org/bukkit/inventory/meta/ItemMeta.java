/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.inventory.meta;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	/**
	 * Null when no name was set.
	 */
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			flags.add(flag);
		}
	}

	@Override
	public String toString() {
		return "\"" + displayName + "\"";
	}
}
