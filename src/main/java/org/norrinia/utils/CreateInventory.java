/*
 * Builds the wardrobe menus as chest-style inventories and handles clicks in them, either
 * equipping cosmetic armor and heads or switching to another menu. createInventory makes a fresh
 * inventory for the requested menu type, runs it through HubManager's fillHoles with the
 * placeholder item, then sets items made by the small item-builder methods. onView adds the
 * viewer's own head to the wardrobe as it opens. onClick finds which menu was clicked by comparing
 * the inventory title against each menu title, run through the same serializer, then cancels the
 * click, equips the clicked item, or closes the menu and opens another. Menu titles and item
 * display names are the keys linking creation to handling, so changing one string means changing
 * the check that matches it.
 */
package org.norrinia.utils;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.PluginManager;
import org.norrinia.HubManager;

/**
 * One instance serves every player: menus are built anew on each call, and click handling depends
 * only on the event, with no per-player state.
 */
public class CreateInventory implements Listener{
	
	/**
	 * Each field holds the inventory most recently built for its menu, and createInventory
	 * replaces it on every call, so two players opening the same menu write the same field. The
	 * event handlers find menus by title and never read these fields.
	 */
	Inventory wardrobe, leather, leather2, leather3, leather4, lastleather, armors, playerheads, blockheads;
	
	/**
	 * Selects what the item builders produce. Each builder tests only the constants it handles and
	 * returns null for any other.
	 */
	enum Types {
		LEATHER, DIAMOND_HEAD, PLAYER_HEAD, BLOCK_HEAD
	}
	
	/**
	 * Registers this instance as a listener under the manager plugin. Every constructed instance
	 * registers its own handlers, so each one receives the events; the plugin makes only the one
	 * in HubManager.initListeners.
	 */
	public CreateInventory(HubManager manager) {
		// The plugin manager ties the registered handlers to the manager plugin, so they are bound
		// to that plugin's lifecycle.
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(this, manager);
	}
	
	/**
	 * Returns a new 45-slot inventory (five rows of nine) for most menu types, an 18-slot one for
	 * the two head menus, and null for any type that no branch handles. Slots count row * 9 +
	 * column from zero, so a column of four pieces at column 1 fills slots 1, 10, 19 and 28. Every
	 * branch calls fillHoles before placing its items, so the items set afterwards take those
	 * slots.
	 */
	public Inventory createInventory(InventoryType type) {
		// Titles and names are run through a serializer from loadSerializer('&'). checkInstances
		// and ItemMeetCondition convert their strings the same way, which is what lets the results
		// compare equal.
		StringSerializer serializer = HubManager.getInstance().loadSerializer('&');
		if(type == InventoryType.MAIN) {
			
			// onClick and onView match this title against "&6&lWardrobe". Changing it here without
			// changing those checks leaves the menu unhandled.
			wardrobe = Bukkit.createInventory(null, 45, serializer.ColorSerializer("&6&lWardrobe"));
			
			// The placeholders put here are told apart from real buttons by clickedPlaceholder,
			// which cancels clicks on them.
			HubManager.getInstance().fillHoles(wardrobe,HubManager.getInstance().PlaceHolder());
			
			// The display names of these two buttons, "&d&lLeathers" and "&b&lArmors", are what
			// onClick matches to open the LEATHER and ARMOR menus. Slot 23 stays for onView, which
			// puts the viewer's head there when the menu opens.
			wardrobe.setItem(21, serializeItem(Types.LEATHER));
			wardrobe.setItem(22, serializeItem(Types.DIAMOND_HEAD));
			// Slot 31 is row 3, column 4, under the middle button. Its name is matched in onClick
			// to open BLOCKHEAD.
			wardrobe.setItem(31, serializeBlock(Material.LEAVES_2, "&5&lBlock Heads"));
			
			// Slot 13 is the middle of the second row. The name "&c&lRemove Clothes" makes onClick
			// clear all four armor slots.
			wardrobe.setItem(13, serializeBlock(Material.ANVIL, "&c&lRemove Clothes"));
			
			return wardrobe;
		}
		else if(type == InventoryType.LEATHER) {
			
			// Each page has its own title, and onClick picks the page's branch by the whole title.
			// Each page's Next and Prev items therefore decide which page opens next by which
			// branch handles them.
			leather = Bukkit.createInventory(null, 45, serializer.ColorSerializer("&d&lLeathers"));
			
			HubManager.getInstance().fillHoles(leather, HubManager.getInstance().PlaceHolder());
			
			// Four colors, one per column at columns 1, 3, 5 and 7, with helmet to boots in rows 0
			// to 3. The click branches equip by material alone, so every piece here goes to the
			// matching armor slot whatever its color.
			leather.setItem(1, createLeatherArmor(Color.AQUA, Material.LEATHER_HELMET, "&a&lAqua Cap"));
			leather.setItem(10, createLeatherArmor(Color.AQUA, Material.LEATHER_CHESTPLATE, "&a&lAqua Shirt"));
			leather.setItem(19, createLeatherArmor(Color.AQUA, Material.LEATHER_LEGGINGS, "&a&lAqua Pants"));
			leather.setItem(28, createLeatherArmor(Color.AQUA, Material.LEATHER_BOOTS, "&a&lAqua Shoes"));
			
			leather.setItem(3, createLeatherArmor(Color.BLACK, Material.LEATHER_HELMET, "&a&lBlack Cap"));
			leather.setItem(12, createLeatherArmor(Color.BLACK, Material.LEATHER_CHESTPLATE, "&a&lBlack Shirt"));
			leather.setItem(21, createLeatherArmor(Color.BLACK, Material.LEATHER_LEGGINGS, "&a&lBlack Pants"));
			leather.setItem(30, createLeatherArmor(Color.BLACK, Material.LEATHER_BOOTS, "&a&lBlack Shoes"));
			
			leather.setItem(5, createLeatherArmor(Color.BLUE, Material.LEATHER_HELMET, "&a&lBlue Cap"));
			leather.setItem(14, createLeatherArmor(Color.BLUE, Material.LEATHER_CHESTPLATE, "&a&lBlue Shirt"));
			leather.setItem(23, createLeatherArmor(Color.BLUE, Material.LEATHER_LEGGINGS, "&a&lBlue Pants"));
			leather.setItem(32, createLeatherArmor(Color.BLUE, Material.LEATHER_BOOTS, "&a&lBlue Shoes"));
			
			leather.setItem(7, createLeatherArmor(Color.FUCHSIA, Material.LEATHER_HELMET, "&a&lFuchsia Cap"));
			leather.setItem(16, createLeatherArmor(Color.FUCHSIA, Material.LEATHER_CHESTPLATE, "&a&lFuchsia Shirt"));
			leather.setItem(25, createLeatherArmor(Color.FUCHSIA, Material.LEATHER_LEGGINGS, "&a&lFuchsia Pants"));
			leather.setItem(34, createLeatherArmor(Color.FUCHSIA, Material.LEATHER_BOOTS, "&a&lFuchsia Shoes"));
			
			// getSize() - 1 is slot 44, bottom right. This first page has no Prev Page item, and
			// its click branch checks only for Next Page, which opens LEATHER_2.
			leather.setItem(leather.getSize() - 1,nextPageItem());
			
			return leather;
		}
		else if(type == InventoryType.LEATHER_2) {
			
			// The title compare in checkInstances uses the whole string, so "&d&lLeathers" never
			// matches this page's "&d&lLeathers 2".
			leather2 = Bukkit.createInventory(null, 45, serializer.ColorSerializer("&d&lLeathers 2"));
			
			HubManager.getInstance().fillHoles(leather2, HubManager.getInstance().PlaceHolder());
			
			// Same layout as the first page, with the next four colors.
			leather2.setItem(1, createLeatherArmor(Color.GRAY, Material.LEATHER_HELMET, "&a&lGray Cap"));
			leather2.setItem(10, createLeatherArmor(Color.GRAY, Material.LEATHER_CHESTPLATE, "&a&lGray Shirt"));
			leather2.setItem(19, createLeatherArmor(Color.GRAY, Material.LEATHER_LEGGINGS, "&a&lGray Pants"));
			leather2.setItem(28, createLeatherArmor(Color.GRAY, Material.LEATHER_BOOTS, "&a&lGray Shoes"));
			
			leather2.setItem(3, createLeatherArmor(Color.GREEN, Material.LEATHER_HELMET, "&a&lGreen Cap"));
			leather2.setItem(12, createLeatherArmor(Color.GREEN, Material.LEATHER_CHESTPLATE, "&a&lGreen Shirt"));
			leather2.setItem(21, createLeatherArmor(Color.GREEN, Material.LEATHER_LEGGINGS, "&a&lGreen Pants"));
			leather2.setItem(30, createLeatherArmor(Color.GREEN, Material.LEATHER_BOOTS, "&a&lGreen Shoes"));

			leather2.setItem(5, createLeatherArmor(Color.LIME, Material.LEATHER_HELMET, "&a&lLime Cap"));
			leather2.setItem(14, createLeatherArmor(Color.LIME, Material.LEATHER_CHESTPLATE, "&a&lLime Shirt"));
			leather2.setItem(23, createLeatherArmor(Color.LIME, Material.LEATHER_LEGGINGS, "&a&lLime Pants"));
			leather2.setItem(32, createLeatherArmor(Color.LIME, Material.LEATHER_BOOTS, "&a&lLime Shoes"));
			
			leather2.setItem(7, createLeatherArmor(Color.MAROON, Material.LEATHER_HELMET, "&a&lMaroon Cap"));
			leather2.setItem(16, createLeatherArmor(Color.MAROON, Material.LEATHER_CHESTPLATE, "&a&lMaroon Shirt"));
			leather2.setItem(25, createLeatherArmor(Color.MAROON, Material.LEATHER_LEGGINGS, "&a&lMaroon Pants"));
			leather2.setItem(34, createLeatherArmor(Color.MAROON, Material.LEATHER_BOOTS, "&a&lMaroon Shoes"));
			
			// Next Page sits at slot 44 and Prev Page at 45 - 9 = 36, bottom left. Pages 2 to 4
			// carry both, and each page's click branch maps them to its neighbours.
			leather2.setItem(leather2.getSize() - 1, nextPageItem());
			leather2.setItem(leather2.getSize() - 9, prevPageItem());
			
			return leather2;
		}
		else if(type == InventoryType.LEATHER_3) {
			
			// Third page. Its Prev Page leads to LEATHER_2 and its Next Page to LEATHER_4.
			leather3 = Bukkit.createInventory(null, 45, serializer.ColorSerializer("&d&lLeathers 3"));
			
			HubManager.getInstance().fillHoles(leather3, HubManager.getInstance().PlaceHolder());
			
			leather3.setItem(1, createLeatherArmor(Color.NAVY, Material.LEATHER_HELMET, "&a&lNavy Cap"));
			leather3.setItem(10, createLeatherArmor(Color.NAVY, Material.LEATHER_CHESTPLATE, "&a&lNavy Shirt"));
			leather3.setItem(19, createLeatherArmor(Color.NAVY, Material.LEATHER_LEGGINGS, "&a&lNavy Pants"));
			leather3.setItem(28, createLeatherArmor(Color.NAVY, Material.LEATHER_BOOTS, "&a&lNavy Shoes"));
			
			leather3.setItem(3, createLeatherArmor(Color.OLIVE, Material.LEATHER_HELMET, "&a&lOlive Cap"));
			leather3.setItem(12, createLeatherArmor(Color.OLIVE, Material.LEATHER_CHESTPLATE, "&a&lOlive Shirt"));
			leather3.setItem(21, createLeatherArmor(Color.OLIVE, Material.LEATHER_LEGGINGS, "&a&lOlive Pants"));
			leather3.setItem(30, createLeatherArmor(Color.OLIVE, Material.LEATHER_BOOTS, "&a&lOlive Shoes"));

			leather3.setItem(5, createLeatherArmor(Color.ORANGE, Material.LEATHER_HELMET, "&a&lOrange Cap"));
			leather3.setItem(14, createLeatherArmor(Color.ORANGE, Material.LEATHER_CHESTPLATE, "&a&lOrange Shirt"));
			leather3.setItem(23, createLeatherArmor(Color.ORANGE, Material.LEATHER_LEGGINGS, "&a&lOrange Pants"));
			leather3.setItem(32, createLeatherArmor(Color.ORANGE, Material.LEATHER_BOOTS, "&a&lOrange Shoes"));
			
			leather3.setItem(7, createLeatherArmor(Color.PURPLE, Material.LEATHER_HELMET, "&a&lPurple Cap"));
			leather3.setItem(16, createLeatherArmor(Color.PURPLE, Material.LEATHER_CHESTPLATE, "&a&lPurple Shirt"));
			leather3.setItem(25, createLeatherArmor(Color.PURPLE, Material.LEATHER_LEGGINGS, "&a&lPurple Pants"));
			leather3.setItem(34, createLeatherArmor(Color.PURPLE, Material.LEATHER_BOOTS, "&a&lPurple Shoes"));
			
			// Computed from getSize(), so these stay in the bottom corners if the 45-slot size
			// changes to another multiple of nine.
			leather3.setItem(leather3.getSize() - 1, nextPageItem());
			leather3.setItem(leather3.getSize() - 9, prevPageItem());
			
			return leather3;
		}
		else if(type == InventoryType.LEATHER_4) {
			
			// Fourth page. Its Next Page leads to LAST_LEATHER instead of another numbered page.
			leather4 = Bukkit.createInventory(null, 45, serializer.ColorSerializer("&d&lLeathers 4"));
			
			HubManager.getInstance().fillHoles(leather4, HubManager.getInstance().PlaceHolder());
			
			leather4.setItem(1, createLeatherArmor(Color.RED, Material.LEATHER_HELMET, "&a&lRed Cap"));
			leather4.setItem(10, createLeatherArmor(Color.RED, Material.LEATHER_CHESTPLATE, "&a&lRed Shirt"));
			leather4.setItem(19, createLeatherArmor(Color.RED, Material.LEATHER_LEGGINGS, "&a&lRed Pants"));
			leather4.setItem(28, createLeatherArmor(Color.RED, Material.LEATHER_BOOTS, "&a&lRed Shoes"));
			
			leather4.setItem(3, createLeatherArmor(Color.SILVER, Material.LEATHER_HELMET, "&a&lSilver Cap"));
			leather4.setItem(12, createLeatherArmor(Color.SILVER, Material.LEATHER_CHESTPLATE, "&a&lSilver Shirt"));
			leather4.setItem(21, createLeatherArmor(Color.SILVER, Material.LEATHER_LEGGINGS, "&a&lSilver Pants"));
			leather4.setItem(30, createLeatherArmor(Color.SILVER, Material.LEATHER_BOOTS, "&a&lSilver Shoes"));

			leather4.setItem(5, createLeatherArmor(Color.TEAL, Material.LEATHER_HELMET, "&a&lTeal Cap"));
			leather4.setItem(14, createLeatherArmor(Color.TEAL, Material.LEATHER_CHESTPLATE, "&a&lTeal Shirt"));
			leather4.setItem(23, createLeatherArmor(Color.TEAL, Material.LEATHER_LEGGINGS, "&a&lTeal Pants"));
			leather4.setItem(32, createLeatherArmor(Color.TEAL, Material.LEATHER_BOOTS, "&a&lTeal Shoes"));
			
			leather4.setItem(7, createLeatherArmor(Color.WHITE, Material.LEATHER_HELMET, "&a&lWhite Cap"));
			leather4.setItem(16, createLeatherArmor(Color.WHITE, Material.LEATHER_CHESTPLATE, "&a&lWhite Shirt"));
			leather4.setItem(25, createLeatherArmor(Color.WHITE, Material.LEATHER_LEGGINGS, "&a&lWhite Pants"));
			leather4.setItem(34, createLeatherArmor(Color.WHITE, Material.LEATHER_BOOTS, "&a&lWhite Shoes"));
			
			// The Leathers 4 click branch sends this Next Page item to LAST_LEATHER.
			leather4.setItem(leather4.getSize() - 1, nextPageItem());
			leather4.setItem(leather4.getSize() - 9, prevPageItem());
			
			return leather4;
		}
		else if(type == InventoryType.LAST_LEATHER) {
			
			// The final leather page holds one color and ends the chain with a way back to the
			// main menu.
			lastleather = Bukkit.createInventory(null, 45, serializer.ColorSerializer("&d&lLast Leathers"));
			
			HubManager.getInstance().fillHoles(lastleather, HubManager.getInstance().PlaceHolder());
			
			// One column at column 4 (slots 4, 13, 22, 31), the middle of the rows.
			lastleather.setItem(4, createLeatherArmor(Color.YELLOW, Material.LEATHER_HELMET, "&a&lYellow Cap"));
			lastleather.setItem(13, createLeatherArmor(Color.YELLOW, Material.LEATHER_CHESTPLATE, "&a&lYellow Shirt"));
			lastleather.setItem(22, createLeatherArmor(Color.YELLOW, Material.LEATHER_LEGGINGS, "&a&lYellow Pants"));
			lastleather.setItem(31, createLeatherArmor(Color.YELLOW, Material.LEATHER_BOOTS, "&a&lYellow Shoes"));
			
			// Prev Page at slot 36 returns to LEATHER_4. This page has no Next Page; slot 44 gets
			// the chest below.
			lastleather.setItem(lastleather.getSize() - 9, prevPageItem());
			
			// Built inline, unlike the page items. The Last Leathers click branch matches its name
			// "&a&lBack To Main" and reopens MAIN.
			ItemStack main = new ItemStack(Material.CHEST, 1);
			ItemMeta mmeta = main.getItemMeta();
			mmeta.setDisplayName(serializer.ColorSerializer("&a&lBack To Main"));
			mmeta.addItemFlags(ItemFlag.values());
			main.setItemMeta(mmeta);
			
			// Placed at the same bottom-right slot the other pages use for Next Page, so the
			// button keeps its position across the chain.
			lastleather.setItem(lastleather.getSize() - 1, main);
			
			return lastleather;
		}
		else if(type == InventoryType.ARMOR) {
			
			// This menu has no navigation items. Five materials sit in columns 0, 2, 4, 6 and 8,
			// with helmet to boots in rows 0 to 3, so the last piece is at slot 35 and the bottom
			// row keeps what fillHoles put there.
			armors = Bukkit.createInventory(null, 45, serializer.ColorSerializer("&b&lArmors"));
			
			HubManager.getInstance().fillHoles(armors, HubManager.getInstance().PlaceHolder());
			
			// createArmor sets only a name and the flags. The click branch recognizes these pieces
			// through its material arrays, not through their names.
			armors.setItem(0, createArmor(Material.DIAMOND_HELMET, "&a&lDiamond Helmet"));
			armors.setItem(9, createArmor(Material.DIAMOND_CHESTPLATE, "&a&lDiamond Chestplate"));
			armors.setItem(18, createArmor(Material.DIAMOND_LEGGINGS, "&a&lDiamond Leggings"));
			armors.setItem(27, createArmor(Material.DIAMOND_BOOTS, "&a&lDiamond Boots"));
			
			armors.setItem(2, createArmor(Material.GOLD_HELMET, "&a&lGold Helmet"));
			armors.setItem(11, createArmor(Material.GOLD_CHESTPLATE, "&a&lGold Chestplate"));
			armors.setItem(20, createArmor(Material.GOLD_LEGGINGS, "&a&lGold Leggings"));
			armors.setItem(29, createArmor(Material.GOLD_BOOTS, "&a&lGold Boots"));
			
			armors.setItem(4, createArmor(Material.IRON_HELMET, "&a&lIron Helmet"));
			armors.setItem(13, createArmor(Material.IRON_CHESTPLATE, "&a&lIron Chestplate"));
			armors.setItem(22, createArmor(Material.IRON_LEGGINGS, "&a&lIron Leggings"));
			armors.setItem(31, createArmor(Material.IRON_BOOTS, "&a&lIron Boots"));
			
			// These leather pieces come from createArmor, so no color is set on them, unlike the
			// pieces on the leather pages.
			armors.setItem(6, createArmor(Material.LEATHER_HELMET, "&a&lLeather Helmet"));
			armors.setItem(15, createArmor(Material.LEATHER_CHESTPLATE, "&a&lLeather Chestplate"));
			armors.setItem(24, createArmor(Material.LEATHER_LEGGINGS, "&a&lLeather Leggings"));
			armors.setItem(33, createArmor(Material.LEATHER_BOOTS, "&a&lLeather Boots"));
			
			armors.setItem(8, createArmor(Material.CHAINMAIL_HELMET, "&a&lChain Helmet"));
			armors.setItem(17, createArmor(Material.CHAINMAIL_CHESTPLATE, "&a&lChain Chestplate"));
			armors.setItem(26, createArmor(Material.CHAINMAIL_LEGGINGS, "&a&lChain Leggings"));
			armors.setItem(35, createArmor(Material.CHAINMAIL_BOOTS, "&a&lChain Boots"));
			
			return armors;
		}
		else if(type == InventoryType.PLAYERHEADS) {
			
			// Two rows of nine. Only slots 0 and 1 get heads, and the click branch equips any
			// SKULL_ITEM clicked here as a helmet.
			playerheads = Bukkit.createInventory(null, 18, serializer.ColorSerializer("&e&lPlayer Heads"));
			
			HubManager.getInstance().fillHoles(playerheads,HubManager.getInstance().PlaceHolder());
			
			// The head is built from a name string, which becomes both the skull owner and the
			// "<name> Head" display name.
			playerheads.setItem(0, serializeItemForHead(Types.PLAYER_HEAD, "SampleBuilder"));
			playerheads.setItem(1, serializeItemForHead(Types.PLAYER_HEAD, "Notch"));
			
			return playerheads;
		}
		else if(type == InventoryType.BLOCKHEAD) {
			// Eight block items in slots 0 to 7 of an 18-slot menu. In its click branch any
			// clicked item that is not a placeholder becomes the helmet, whatever its material.
			blockheads = Bukkit.createInventory(null, 18, serializer.ColorSerializer("&5&lBlock Heads"));
			
			HubManager.getInstance().fillHoles(blockheads,HubManager.getInstance().PlaceHolder());
			
			// serializeBlock only names the item, so the block material itself is what appears on
			// the player's head.
			blockheads.setItem(0, serializeBlock(Material.GRASS, "&a&lGrass"));
			blockheads.setItem(1, serializeBlock(Material.GLASS, "&a&lGlass"));
			blockheads.setItem(2, serializeBlock(Material.MELON_BLOCK, "&a&lMelon"));
			blockheads.setItem(3, serializeBlock(Material.DROPPER, "&a&lDropper"));
			blockheads.setItem(4, serializeBlock(Material.WATER_LILY, "&a&lWater Lily"));
			blockheads.setItem(5, serializeBlock(Material.GRASS_PATH, "&a&lGrass Path"));
			blockheads.setItem(6, serializeBlock(Material.LONG_GRASS, "&a&lLong Grass"));
			blockheads.setItem(7, serializeBlock(Material.TNT, "&a&lTNT"));
			
			return blockheads;
		}
		// Reached for any InventoryType none of the branches above handle. The click handlers pass
		// the result straight to openInventory.
		return null;
	}
	
	/**
	 * Builds the two wardrobe buttons. Their display names are the strings onClick matches, so
	 * each name here must equal the one in the matching ItemMeetCondition call.
	 */
	ItemStack serializeItem(Types type) {
		
		// A serializer is loaded on every call, in this and every other builder, rather than kept
		// in a field.
		StringSerializer serializer = HubManager.getInstance().loadSerializer('&');
				
		// Only LEATHER and DIAMOND_HEAD produce an item. Any other constant falls through to null.
		if(type == Types.LEATHER) {
			
			ItemStack leather = new ItemStack(Material.LEATHER_CHESTPLATE);
			ItemMeta lmeta = leather.getItemMeta();
			lmeta.addItemFlags(ItemFlag.values());
			lmeta.setDisplayName(serializer.ColorSerializer("&d&lLeathers"));
			leather.setItemMeta(lmeta);
			
			return leather;
			
		}
		else if(type == Types.DIAMOND_HEAD) {
			
			ItemStack diamond = new ItemStack(Material.DIAMOND_CHESTPLATE);
			ItemMeta dmeta = diamond.getItemMeta();
			dmeta.addItemFlags(ItemFlag.values());
			dmeta.setDisplayName(serializer.ColorSerializer("&b&lArmors"));
			diamond.setItemMeta(dmeta);
			
			return diamond;
			
		}
		return null;
	}
	
	/**
	 * Makes a single named item of any material, with every ItemFlag added. It serves both the
	 * wardrobe's Block Heads and Remove Clothes buttons and the choices in the block-head menu.
	 */
	ItemStack serializeBlock(Material type, String name) {
		ItemStack item = new ItemStack(type, 1);
		StringSerializer serializer = HubManager.getInstance().loadSerializer('&');
		ItemMeta imeta = item.getItemMeta();
		imeta.setDisplayName(serializer.ColorSerializer(name));
		imeta.addItemFlags(ItemFlag.values());
		item.setItemMeta(imeta);
		return item;
	}
	
	/**
	 * Makes the wardrobe's head button, owned by the given player. The fixed name "&e&lPlayer
	 * Heads" is what makes onClick treat it as the button that opens the PLAYERHEADS menu.
	 */
	ItemStack serializeItem(Types type, Player player) {
		StringSerializer serializer = HubManager.getInstance().loadSerializer('&');
		if(type == Types.PLAYER_HEAD) {
			
			// In this item API, damage value 3 selects the player-head variant of SKULL_ITEM.
			// Without it the item is a different skull and the cast to SkullMeta below relies on
			// the skull item type.
			ItemStack item = new ItemStack(Material.SKULL_ITEM, 1,(short) 3);
			SkullMeta imeta = (SkullMeta) item.getItemMeta();
			
			imeta.setDisplayName(serializer.ColorSerializer("&e&lPlayer Heads"));
			
			imeta.setOwner(player.getName());
			
			item.setItemMeta(imeta);
			
			return item;
			
		}
		return null;
	}
	
	/**
	 * Like the Player overload of serializeItem, but the display name carries the player's name.
	 * For a player named Builder it becomes "&e&lBuilder Head" before serialization.
	 */
	ItemStack serializeItemForHead(Types type, Player player) {
		StringSerializer serializer = HubManager.getInstance().loadSerializer('&');
		if(type == Types.PLAYER_HEAD) {
			
			ItemStack item = new ItemStack(Material.SKULL_ITEM, 1,(short) 3);
			SkullMeta imeta = (SkullMeta) item.getItemMeta();
			
			// The name is placed between the color prefix and " Head" before serialization, so the
			// prefix also colors the player name.
			imeta.setDisplayName(serializer.ColorSerializer("&e&l" + player.getName() + " Head"));
			
			imeta.setOwner(player.getName());
			
			item.setItemMeta(imeta);
			
			return item;
			
		}
		return null;
	}
	
	/**
	 * The overload used by the PLAYERHEADS menu. The string is both the skull owner and part of
	 * the display name, so "Notch" yields an item named "&e&lNotch Head" showing that owner's
	 * skin.
	 */
	ItemStack serializeItemForHead(Types type, String name) {
		StringSerializer serializer = HubManager.getInstance().loadSerializer('&');
		if(type == Types.PLAYER_HEAD) {
			
			ItemStack item = new ItemStack(Material.SKULL_ITEM, 1,(short) 3);
			SkullMeta imeta = (SkullMeta) item.getItemMeta();
			
			imeta.setDisplayName(serializer.ColorSerializer("&e&l" + name + " Head"));
			
			imeta.setOwner(name);
			
			item.setItemMeta(imeta);
			
			return item;
			
		}
		return null;
	}
	
	/**
	 * Same item as the Player overload, but with the owner given as a name string. The display
	 * name is again the fixed "&e&lPlayer Heads".
	 */
	ItemStack serializeItem(Types type, String playername) {
		
		StringSerializer serializer = HubManager.getInstance().loadSerializer('&');
		
		if(type == Types.PLAYER_HEAD) {
			
			ItemStack item = new ItemStack(Material.SKULL_ITEM, 1,(short) 3);
			SkullMeta imeta = (SkullMeta) item.getItemMeta();
			
			imeta.setDisplayName(serializer.ColorSerializer("&e&lPlayer Heads"));
			
			imeta.setOwner(playername);
			
			item.setItemMeta(imeta);
			
			return item;
			
		}
		return null;
		
	}
	
	/**
	 * Colors one leather piece and names it. The cast to LeatherArmorMeta needs a leather armor
	 * material, and every caller in this class passes one of the four LEATHER_ materials.
	 */
	ItemStack createLeatherArmor(Color color, Material type, String name) {
		
		StringSerializer serializer = HubManager.getInstance().loadSerializer('&');
		ItemStack leather = new ItemStack(type,1);
		
		// The meta from getItemMeta is only applied to the item by the setItemMeta call below.
		// Without it the color and name would not show on the returned item.
		LeatherArmorMeta lmeta = (LeatherArmorMeta) leather.getItemMeta();
		
		lmeta.setColor(color);
		lmeta.setDisplayName(serializer.ColorSerializer(name));
		lmeta.addItemFlags(ItemFlag.values());
		
		leather.setItemMeta(lmeta);
		
		return leather;
		
	}
	
	/**
	 * Names one armor piece and hides its tooltip details through every ItemFlag. It sets no
	 * color, so leather pieces made here keep the default leather look.
	 */
	ItemStack createArmor(Material type, String name) {
		
		StringSerializer serializer = HubManager.getInstance().loadSerializer('&');
		ItemStack armor = new ItemStack(type,1);
		
		ItemMeta ameta = armor.getItemMeta();
		
		ameta.setDisplayName(serializer.ColorSerializer(name));
		ameta.addItemFlags(ItemFlag.values());
		
		armor.setItemMeta(ameta);
		
		return armor;
		
	}
	
	/**
	 * Runs for every inventory any player opens, and the title check limits it to the wardrobe.
	 * The head is added at open time because createInventory builds the wardrobe without a player,
	 * and adding it here lets each viewer see their own head.
	 */
	@EventHandler
	public void onView(InventoryOpenEvent e) {
		if(!checkInstances(e,"&6&lWardrobe"))
			return;
		
		// The cast assumes the opener is a Player.
		Player player = (Player) e.getPlayer();
		
		// Slot 23 sits beside the two buttons at 21 and 22. The head's name "&e&lPlayer Heads"
		// makes a click on it open the head menu.
		e.getInventory().setItem(23, serializeItem(Types.PLAYER_HEAD, player));
	}
	
	/**
	 * Tries each menu's title in turn. Every checkInstances call also requires that the click
	 * landed on an item with meta in the menu itself, so a click that fails those conditions for
	 * one menu fails them for all and no branch runs. Inside a branch, placeholder clicks are
	 * handled first; after that the branch either equips or navigates and then returns.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// Only the wardrobe branch tests its buttons by display name alone. The other branches
		// test material first, then names for navigation.
		if(checkInstances(e,"&6&lWardrobe")) {
			// clickedPlaceholder reads the item's meta without a null check. It can do so because
			// checkInstances has already confirmed the item has meta.
			if(clickedPlaceholder(e)) {
				new ClickType().stopAnyClickMethods(e);
				e.setCancelled(true);
				return;
			}
			else if(ItemMeetCondition(e.getCurrentItem(),"&d&lLeathers")) {
				
				Player player = (Player) e.getWhoClicked();
				
				new ClickType().stopAnyClickMethods(e);
				
				e.setCancelled(true);
				
				// Every navigation branch closes the current menu before opening the next. The
				// next menu is always a fresh inventory from createInventory, not a stored one.
				player.closeInventory();
				
				player.openInventory(createInventory(InventoryType.LEATHER));
				
				return;
			}
			else if(ItemMeetCondition(e.getCurrentItem(), "&b&lArmors")) {
				// Here the stop call comes before the player is read, while the Leathers branch
				// does the reverse. Both run before the event is cancelled.
				new ClickType().stopAnyClickMethods(e);
				
				Player player = (Player) e.getWhoClicked();
				
				e.setCancelled(true);
				
				player.closeInventory();
				
				player.openInventory(createInventory(InventoryType.ARMOR));
				
				return;
			}
			else if(ItemMeetCondition(e.getCurrentItem(),"&e&lPlayer Heads")) {
				
				// Reached by clicking the head that onView placed at slot 23.
				new ClickType().stopAnyClickMethods(e);
				
				Player player = (Player) e.getWhoClicked();
				
				e.setCancelled(true);
				
				player.closeInventory();
				
				player.openInventory(createInventory(InventoryType.PLAYERHEADS));
				
				return;
			}
			else if(ItemMeetCondition(e.getCurrentItem(),"&c&lRemove Clothes")) {
				
				// Remove Clothes closes the menu instead of opening another, then clears the
				// armor.
				new ClickType().stopAnyClickMethods(e);
				
				Player player = (Player) e.getWhoClicked();
				
				e.setCancelled(true);
				
				player.closeInventory();
				
				// Clears all four armor slots whatever they hold, including pieces not taken from
				// these menus.
				player.getInventory().setHelmet(null);
				player.getInventory().setLeggings(null);
				player.getInventory().setChestplate(null);
				player.getInventory().setBoots(null);
				
				// Pushes the cleared slots to the client so the armor disappears at once.
				player.updateInventory();
				return;
			}
			else if(ItemMeetCondition(e.getCurrentItem(),"&5&lBlock Heads")) {
				
				// Opens the block-head menu, whose branch equips any non-placeholder item as a
				// helmet.
				new ClickType().stopAnyClickMethods(e);
				
				Player player = (Player) e.getWhoClicked();
				
				e.setCancelled(true);
				
				player.closeInventory();
				
				player.openInventory(createInventory(InventoryType.BLOCKHEAD));
				
				return;
			}
		}
		else if(checkInstances(e,"&e&lPlayer Heads")) {
			
			// The placeholder check runs before the material test, so placeholders are cancelled
			// whatever their material.
			if(clickedPlaceholder(e)) {
				new ClickType().stopAnyClickMethods(e);
				e.setCancelled(true);
				return;
			}
			
			Player player = (Player) e.getWhoClicked();
			
			// Only skull items equip. A click on any other item that is not a placeholder does
			// nothing here and is not cancelled.
			if(e.getCurrentItem().getType() == Material.SKULL_ITEM) {
				new ClickType().stopAnyClickMethods(e);
				// The equip sequence is the same in every branch below. Clear the target slot and
				// push it, take the clicked item, read its meta and write it back unchanged,
				// cancel the click so the item stays in the menu instead of going to the cursor,
				// then set the item into the armor slot and push again.
				player.getInventory().setHelmet(null);
				player.updateInventory();
				// The item is taken from the event rather than from the inventory, so it is
				// exactly the stack under the cursor when the player clicked.
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				// Cancelling the event stops the click's normal move of the item. The equip is
				// then done by the armor setter alone.
				e.setCancelled(true);
				player.getInventory().setHelmet(item);
				player.updateInventory();
				
				return;
			}
		}
		else if(checkInstances(e,"&d&lLeathers")) {
			
			// Same placeholder guard as the other menus, repeated in each branch because each
			// branch exits on its own.
			if(clickedPlaceholder(e)) {
				
				new ClickType().stopAnyClickMethods(e);
				e.setCancelled(true);
				
				return;
			}
			
			Player player = (Player) e.getWhoClicked();
			
			// Leather branches pick the armor slot from the material, so helmet, chestplate,
			// leggings and boots each go to their matching slot. The last else returns without
			// cancelling for anything else that reaches it.
			if(e.getCurrentItem().getType() == Material.LEATHER_HELMET) {
				
				new ClickType().stopAnyClickMethods(e);
				
				player.getInventory().setHelmet(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setHelmet(item);
				player.updateInventory();
				
				return;
				
			}
			else if(e.getCurrentItem().getType() == Material.LEATHER_CHESTPLATE) {
				
				// Replaces only the chestplate. Other worn pieces stay as they are, so colors from
				// different pages can be mixed.
				new ClickType().stopAnyClickMethods(e);
				
				player.getInventory().setChestplate(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setChestplate(item);
				player.updateInventory();
				
				return;
			}
			else if(e.getCurrentItem().getType() == Material.LEATHER_LEGGINGS) {
				
				new ClickType().stopAnyClickMethods(e);
				
				player.getInventory().setLeggings(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setLeggings(item);
				player.updateInventory();
				
				return;
			}
			else if(e.getCurrentItem().getType() == Material.LEATHER_BOOTS) {
				
				new ClickType().stopAnyClickMethods(e);
				player.getInventory().setBoots(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setBoots(item);
				player.updateInventory();
				
				return;
			}
			else if(ItemMeetCondition(e.getCurrentItem(), "&a&lNext Page")) {
				
				// The first leather page's only navigation: its Next Page opens LEATHER_2.
				new ClickType().stopAnyClickMethods(e);
				
				e.setCancelled(true);
				
				player.closeInventory();
				
				player.openInventory(createInventory(InventoryType.LEATHER_2));
				return;
			}
			else
				return;
		}
		else if(checkInstances(e,"&d&lLeathers 2")) {
			
			// Placeholders are checked before the material tests below.
			if(clickedPlaceholder(e)) {
				new ClickType().stopAnyClickMethods(e);
				e.setCancelled(true);
				return;
			}
			
			Player player = (Player) e.getWhoClicked();
			
			if(e.getCurrentItem().getType() == Material.LEATHER_HELMET) {
				
				new ClickType().stopAnyClickMethods(e);
				
				player.getInventory().setHelmet(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setHelmet(item);
				player.updateInventory();
				
				return;
				
			}
			else if(e.getCurrentItem().getType() == Material.LEATHER_CHESTPLATE) {
				
				new ClickType().stopAnyClickMethods(e);
				
				player.getInventory().setChestplate(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setChestplate(item);
				player.updateInventory();
				
				return;
			}
			else if(e.getCurrentItem().getType() == Material.LEATHER_LEGGINGS) {
				
				new ClickType().stopAnyClickMethods(e);
				
				player.getInventory().setLeggings(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setLeggings(item);
				player.updateInventory();
				
				return;
			}
			else if(e.getCurrentItem().getType() == Material.LEATHER_BOOTS) {
				
				new ClickType().stopAnyClickMethods(e);
				player.getInventory().setBoots(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setBoots(item);
				player.updateInventory();
				
				return;
			}
			else if(ItemMeetCondition(e.getCurrentItem(), "&a&lPrev Page")) {
				
				// Prev Page on page 2 goes back to the first page, LEATHER.
				new ClickType().stopAnyClickMethods(e);
				
				e.setCancelled(true);
				
				player.closeInventory();
				
				player.openInventory(createInventory(InventoryType.LEATHER));
				return;
			}
			else if(ItemMeetCondition(e.getCurrentItem(), "&a&lNext Page")) {
				
				// Next Page on page 2 leads to LEATHER_3.
				new ClickType().stopAnyClickMethods(e);
				
				e.setCancelled(true);
				
				player.closeInventory();
				
				player.openInventory(createInventory(InventoryType.LEATHER_3));
				return;
			}
			else
				return;
		}
		else if(checkInstances(e,"&d&lLeathers 3")) {
			
			// Page 3 handles the same four materials as the other leather pages. Only its Prev and
			// Next targets differ.
			if(clickedPlaceholder(e)) {
				new ClickType().stopAnyClickMethods(e);
				e.setCancelled(true);
				return;
			}
			
			Player player = (Player) e.getWhoClicked();
			
			if(e.getCurrentItem().getType() == Material.LEATHER_HELMET) {
				
				new ClickType().stopAnyClickMethods(e);
				
				player.getInventory().setHelmet(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setHelmet(item);
				player.updateInventory();
				
				return;
				
			}
			else if(e.getCurrentItem().getType() == Material.LEATHER_CHESTPLATE) {
				
				new ClickType().stopAnyClickMethods(e);
				
				player.getInventory().setChestplate(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setChestplate(item);
				player.updateInventory();
				
				return;
			}
			else if(e.getCurrentItem().getType() == Material.LEATHER_LEGGINGS) {
				
				new ClickType().stopAnyClickMethods(e);
				
				player.getInventory().setLeggings(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setLeggings(item);
				player.updateInventory();
				
				return;
			}
			else if(e.getCurrentItem().getType() == Material.LEATHER_BOOTS) {
				
				new ClickType().stopAnyClickMethods(e);
				player.getInventory().setBoots(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setBoots(item);
				player.updateInventory();
				
				return;
			}
			else if(ItemMeetCondition(e.getCurrentItem(), "&a&lPrev Page")) {
				
				new ClickType().stopAnyClickMethods(e);
				
				e.setCancelled(true);
				
				player.closeInventory();
				
				// Prev Page on page 3 returns to LEATHER_2.
				player.openInventory(createInventory(InventoryType.LEATHER_2));
				return;
			}
			else if(ItemMeetCondition(e.getCurrentItem(), "&a&lNext Page")) {
				
				new ClickType().stopAnyClickMethods(e);
				
				e.setCancelled(true);
				
				player.closeInventory();
				
				// Next Page on page 3 leads to LEATHER_4.
				player.openInventory(createInventory(InventoryType.LEATHER_4));
				return;
			}
			else
				return;
		}
		else if(checkInstances(e,"&5&lBlock Heads")) {
			
			// The menus do not share a title, so the order of branches in this chain does not
			// change which branch runs.
			if(clickedPlaceholder(e)) {
				new ClickType().stopAnyClickMethods(e);
				e.setCancelled(true);
				return;
			}
			
			Player player = (Player) e.getWhoClicked();
			
			// This branch has no material test. Any clicked item with meta that is not a
			// placeholder, such as the TNT block, is put on the player's head.
			new ClickType().stopAnyClickMethods(e);
			
			ItemStack item = e.getCurrentItem();
			ItemMeta imeta = item.getItemMeta();
			item.setItemMeta(imeta);
			
			// The helmet slot is cleared and pushed before the event is cancelled and the new item
			// set, in the same order as the armor branches.
			player.getInventory().setHelmet(null);
			player.updateInventory();
			e.setCancelled(true);
			
			player.getInventory().setHelmet(item);
			player.updateInventory();
			
			return;	
		}
		else if(checkInstances(e,"&d&lLeathers 4")) {
			
			// Page 4 has the same guard and material tests as the other leather pages. Only its
			// Prev and Next targets differ.
			if(clickedPlaceholder(e)) {
				new ClickType().stopAnyClickMethods(e);
				e.setCancelled(true);
				return;
			}
			
			Player player = (Player) e.getWhoClicked();
			
			if(e.getCurrentItem().getType() == Material.LEATHER_HELMET) {
				
				new ClickType().stopAnyClickMethods(e);
				
				player.getInventory().setHelmet(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setHelmet(item);
				player.updateInventory();
				
				return;
				
			}
			else if(e.getCurrentItem().getType() == Material.LEATHER_CHESTPLATE) {
				
				new ClickType().stopAnyClickMethods(e);
				
				player.getInventory().setChestplate(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setChestplate(item);
				player.updateInventory();
				
				return;
			}
			else if(e.getCurrentItem().getType() == Material.LEATHER_LEGGINGS) {
				
				new ClickType().stopAnyClickMethods(e);
				
				player.getInventory().setLeggings(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setLeggings(item);
				player.updateInventory();
				
				return;
			}
			else if(e.getCurrentItem().getType() == Material.LEATHER_BOOTS) {
				
				new ClickType().stopAnyClickMethods(e);
				player.getInventory().setBoots(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setBoots(item);
				player.updateInventory();
				
				return;
			}
			else if(ItemMeetCondition(e.getCurrentItem(), "&a&lPrev Page")) {
				
				new ClickType().stopAnyClickMethods(e);
				
				e.setCancelled(true);
				
				player.closeInventory();
				
				// Prev Page on page 4 returns to LEATHER_3.
				player.openInventory(createInventory(InventoryType.LEATHER_3));
				return;
			}
			else if(ItemMeetCondition(e.getCurrentItem(), "&a&lNext Page")) {
				
				new ClickType().stopAnyClickMethods(e);
				
				e.setCancelled(true);
				
				player.closeInventory();
				
				// Next Page on page 4 leads to the final page, LAST_LEATHER, rather than another
				// numbered page.
				player.openInventory(createInventory(InventoryType.LAST_LEATHER));
				return;
			}
			else
				return;
		}
		else if(checkInstances(e,"&d&lLast Leathers")) {
			// The last page handles the same four leather materials, plus the chest named
			// "&a&lBack To Main".
			if(clickedPlaceholder(e)) {
				new ClickType().stopAnyClickMethods(e);
				e.setCancelled(true);
				return;
			}
			
			Player player = (Player) e.getWhoClicked();
			
			if(e.getCurrentItem().getType() == Material.LEATHER_HELMET) {
				
				new ClickType().stopAnyClickMethods(e);
				
				player.getInventory().setHelmet(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setHelmet(item);
				player.updateInventory();
				
				return;
				
			}
			else if(e.getCurrentItem().getType() == Material.LEATHER_CHESTPLATE) {
				
				new ClickType().stopAnyClickMethods(e);
				
				player.getInventory().setChestplate(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setChestplate(item);
				player.updateInventory();
				
				return;
			}
			else if(e.getCurrentItem().getType() == Material.LEATHER_LEGGINGS) {
				
				new ClickType().stopAnyClickMethods(e);
				
				player.getInventory().setLeggings(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setLeggings(item);
				player.updateInventory();
				
				return;
			}
			else if(e.getCurrentItem().getType() == Material.LEATHER_BOOTS) {
				
				new ClickType().stopAnyClickMethods(e);
				player.getInventory().setBoots(null);
				player.updateInventory();
				ItemStack item = e.getCurrentItem();
				ItemMeta imeta = item.getItemMeta();
				item.setItemMeta(imeta);
				
				e.setCancelled(true);
				player.getInventory().setBoots(item);
				player.updateInventory();
				
				return;
			}
			else if(ItemMeetCondition(e.getCurrentItem(), "&a&lPrev Page")) {
				
				new ClickType().stopAnyClickMethods(e);
				
				e.setCancelled(true);
				
				player.closeInventory();
				
				// Prev Page on the last page returns to LEATHER_4.
				player.openInventory(createInventory(InventoryType.LEATHER_4));
				return;
			}
			else if(ItemMeetCondition(e.getCurrentItem(), "&a&lBack To Main")) {
				// Clicking the chest closes this page and builds a new wardrobe. onView then fills
				// slot 23 again with the viewer's head when the wardrobe opens.
				new ClickType().stopAnyClickMethods(e);
				e.setCancelled(true);
				player.closeInventory();
				// Opening a new inventory fires InventoryOpenEvent, which is how the wardrobe gets
				// its head item again.
				player.openInventory(createInventory(InventoryType.MAIN));
				return;
			}
			else
				return;
		}
		else if(checkInstances(e,"&b&lArmors")) {
			// The Armors menu has no navigation items, so every click that gets past this guard is
			// treated as an armor pick.
			if(clickedPlaceholder(e)) {
				new ClickType().stopAnyClickMethods(e);
				e.setCancelled(true);
				return;
			}
			
			Player player = (Player) e.getWhoClicked();
			
			// One array per armor slot, each listing the five materials shown on the Armors page.
			// The arrays are rebuilt on every click.
			Material[] helmets = new Material[]{
				    Material.DIAMOND_HELMET, Material.GOLD_HELMET, Material.LEATHER_HELMET, Material.CHAINMAIL_HELMET, Material.IRON_HELMET
				};
			
			Material[] chests = new Material[] {
					Material.DIAMOND_CHESTPLATE, Material.GOLD_CHESTPLATE, Material.LEATHER_CHESTPLATE, Material.CHAINMAIL_CHESTPLATE, Material.IRON_CHESTPLATE
					};
			
			Material[] legs = new Material[] {
					Material.DIAMOND_LEGGINGS, Material.GOLD_LEGGINGS, Material.LEATHER_LEGGINGS, Material.CHAINMAIL_LEGGINGS, Material.IRON_LEGGINGS
					};
			
			Material[] boots = new Material[] {
					Material.DIAMOND_BOOTS, Material.GOLD_BOOTS, Material.LEATHER_BOOTS, Material.CHAINMAIL_BOOTS, Material.IRON_BOOTS
					};
			
			// The loops run helmets, chestplates, leggings, then boots, and the first match equips
			// and returns. For example IRON_LEGGINGS misses the first two arrays, matches in the
			// third loop and goes to the leggings slot. A material in no array leaves the click
			// uncancelled.
			for(Material helmet : helmets) {
				if(e.getCurrentItem().getType() == helmet) {
					new ClickType().stopAnyClickMethods(e);
					player.getInventory().setHelmet(null);
					player.updateInventory();
					ItemStack item = e.getCurrentItem();
					ItemMeta imeta = item.getItemMeta();
					item.setItemMeta(imeta);
					
					e.setCancelled(true);
					player.getInventory().setHelmet(item);
					player.updateInventory();
					
					return;
				}
			}
			// Chestplates are tested only after no helmet matched, so each material maps to
			// exactly one armor slot.
			for(Material chest : chests) {
				if(e.getCurrentItem().getType() == chest) {
					new ClickType().stopAnyClickMethods(e);
					player.getInventory().setChestplate(null);
					player.updateInventory();
					ItemStack item = e.getCurrentItem();
					ItemMeta imeta = item.getItemMeta();
					item.setItemMeta(imeta);
					
					e.setCancelled(true);
					player.getInventory().setChestplate(item);
					player.updateInventory();
					
					return;
				}
			}
			for(Material leg : legs) {
				if(e.getCurrentItem().getType() == leg) {
					new ClickType().stopAnyClickMethods(e);
					player.getInventory().setLeggings(null);
					player.updateInventory();
					ItemStack item = e.getCurrentItem();
					ItemMeta imeta = item.getItemMeta();
					item.setItemMeta(imeta);
					
					e.setCancelled(true);
					player.getInventory().setLeggings(item);
					player.updateInventory();
					
					return;
				}
			}
			for(Material boot : boots) {
				if(e.getCurrentItem().getType() == boot) {
					new ClickType().stopAnyClickMethods(e);
					player.getInventory().setBoots(null);
					player.updateInventory();
					ItemStack item = e.getCurrentItem();
					ItemMeta imeta = item.getItemMeta();
					item.setItemMeta(imeta);
					
					e.setCancelled(true);
					player.getInventory().setBoots(item);
					player.updateInventory();
					
					return;
				}
			}
		}
	}


	/**
	 * Returns true only when the inventory has a title, the name is not null, the click landed in
	 * that inventory on an item with meta, and the title equals the serialized name ignoring case.
	 * The meta condition also protects clickedPlaceholder and ItemMeetCondition, which read
	 * getItemMeta() without checking it.
	 */
	boolean checkInstances(InventoryClickEvent e, String name) {
		// The title is checked for null before anything else, so the string compare at the end
		// never runs on a null title.
		if(e.getInventory().getTitle() == null)
			return false;
		else if(name == null)
			return false;
		// Only an item with meta in the menu itself counts: a click in the player's own inventory
		// below it, outside the window or on an empty slot makes this return false.
		if(!e.getInventory().equals(e.getClickedInventory()))
			return false;
		// The catch turns a null current item into false instead of letting the exception leave
		// the event handler.
		try {
		if(!e.getCurrentItem().hasItemMeta())
			return false;
		} catch(NullPointerException f){return false;};
		// The name is serialized before comparing, so callers pass the same '&' strings they gave
		// to createInventory, not the converted titles.
		StringSerializer serializer = HubManager.getInstance().loadSerializer('&');
		if(!e.getInventory().getTitle().equalsIgnoreCase(serializer.ColorSerializer(name)))
			return false;
		else
			return true;
	}
	
	/**
	 * The open-event variant checks the title alone, since there is no clicked inventory or item.
	 */
	boolean checkInstances(InventoryOpenEvent e, String name) {
		if(e.getInventory().getTitle() == null)
			return false;
		else if(name == null)
			return false;
		
		// Uses the same serialize-then-compare step as the click variant, so both match the same
		// titles.
		StringSerializer serializer = HubManager.getInstance().loadSerializer('&');
		if(!e.getInventory().getTitle().equalsIgnoreCase(serializer.ColorSerializer(name)))
			return false;
		else
			return true;
	}
	
	/**
	 * Placeholders are recognized by their display name "&b&lPlaceholder" rather than by material.
	 * Any menu item given that name is blocked like a placeholder.
	 */
	boolean clickedPlaceholder(InventoryClickEvent e) {
		StringSerializer serializer = HubManager.getInstance().loadSerializer('&');
		// Reads the display name directly, which is why every caller runs only after
		// checkInstances has confirmed the item has meta.
		return e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(serializer.ColorSerializer("&b&lPlaceholder"));
	}
	
	/**
	 * Matches a clicked item by its serialized display name ignoring case. Buttons are told apart
	 * by name alone, so two buttons sharing a name would trigger the same branch.
	 */
	boolean ItemMeetCondition(ItemStack item, String name) {
		StringSerializer serializer = HubManager.getInstance().loadSerializer('&');
		return item.getItemMeta().getDisplayName().equalsIgnoreCase(serializer.ColorSerializer(name));
	}
	
	/**
	 * The Next Page item is recognized by its name "&a&lNext Page" only, so its material could
	 * change without affecting navigation.
	 */
	ItemStack nextPageItem() {
		// Every leather page that has a next page gets a new stack from this method rather than a
		// shared one.
		ItemStack item = new ItemStack(Material.REDSTONE_LAMP_OFF,1);
		ItemMeta imeta = item.getItemMeta();
		imeta.addItemFlags(ItemFlag.values());
		StringSerializer serialize = HubManager.getInstance().loadSerializer('&');
		imeta.setDisplayName(serialize.ColorSerializer("&a&lNext Page"));
		item.setItemMeta(imeta);
		return item;
	}
	
	/**
	 * Same as nextPageItem, with the name "&a&lPrev Page" that the page branches match to go back
	 * one page.
	 */
	ItemStack prevPageItem() {
		ItemStack item = new ItemStack(Material.REDSTONE_BLOCK,1);
		ItemMeta imeta = item.getItemMeta();
		imeta.addItemFlags(ItemFlag.values());
		StringSerializer serialize = HubManager.getInstance().loadSerializer('&');
		imeta.setDisplayName(serialize.ColorSerializer("&a&lPrev Page"));
		item.setItemMeta(imeta);
		return item;
	}
}
