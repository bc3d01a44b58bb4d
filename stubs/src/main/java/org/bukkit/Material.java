/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit;

/**
 * The materials the plug-in and its config name, with their numeric ids of 1.12.
 */
public enum Material {
	GRASS(2), GLASS(20), LONG_GRASS(31), TNT(46), CHEST(54), MELON_BLOCK(103), WATER_LILY(111),
	REDSTONE_LAMP_OFF(123), ANVIL(145), REDSTONE_BLOCK(152), DROPPER(158), STAINED_GLASS_PANE(160),
	LEAVES_2(161), GRASS_PATH(208),
	LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301),
	CHAINMAIL_HELMET(302), CHAINMAIL_CHESTPLATE(303), CHAINMAIL_LEGGINGS(304), CHAINMAIL_BOOTS(305),
	IRON_HELMET(306), IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309),
	DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313),
	GOLD_HELMET(314), GOLD_CHESTPLATE(315), GOLD_LEGGINGS(316), GOLD_BOOTS(317),
	INK_SACK(351), SKULL_ITEM(397);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/**
	 * Null for an id with no material.
	 */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
