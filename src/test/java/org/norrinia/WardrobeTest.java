/*
 * Walks a player through the hub items: the Hide/Show Players toggle in slot 8 and the wardrobe
 * opened from slot 0, with its Leathers, Armors, Player Heads and Block Heads pages. Menus are
 * driven by click lines naming a slot of the open view, and title and slot read that view, so both
 * need Steve to have a menu open. Each page's slot layout is fixed by the assertions here, for
 * example 44 for the next page and 36 for the previous one on the leather pages.
 */
package org.norrinia;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;
import org.norrinia.utils.CreateInventory;
import org.norrinia.utils.InventoryType;

class WardrobeTest extends PluginTestBase {

	private String title() {
		return player("Steve").getOpenInventory().getTitle();
	}

	private ItemStack slot(int slot) {
		return player("Steve").getOpenInventory().getItem(slot);
	}

	@Test
	void hidePlayersHidesEveryoneOnlineAndShowPlayersShowsThemAgain() throws Exception {
		// hold selects hotbar slot 8, where the Hide Players item sits, so use acts on it.
		run("join Steve", "join Alex", "hold Steve 8");
		assertTrue(run("use Steve").isCancelled());
		Player steve = player("Steve");
		// Every other online player, here Alex, is hidden from Steve.
		assertFalse(steve.canSee(player("Alex")));
		ItemStack show = steve.getInventory().getItemInHand();
		assertEquals(color("&e&lShow Players"), show.getItemMeta().getDisplayName());
		// The item is swapped in the hand: durability 10 becomes 8 and the name turns to Show
		// Players.
		assertEquals(8, show.getDurability());
		run("use Steve");
		assertTrue(steve.canSee(player("Alex")));
		assertEquals(color("&c&lHide Players"), steve.getInventory().getItemInHand().getItemMeta().getDisplayName());
	}

	@Test
	void anEmptyHandOrALeftClickDoesNothing() throws Exception {
		run("join Steve", "hold Steve 4");
		// Slot 4 is empty, so the use is not cancelled and no menu opens.
		assertFalse(run("use Steve").isCancelled());
		Player steve = player("Steve");
		// Left-clicking air with the wardrobe item is ignored as well.
		PlayerInteractEvent left = new PlayerInteractEvent(steve, Action.LEFT_CLICK_AIR, steve.getInventory().getItem(0));
		Bukkit.getServer().getPluginManager().callEvent(left);
		assertFalse(left.isCancelled());
		assertNull(steve.getOpenInventory());
	}

	@Test
	void wardrobeShowsItsMenuWithTheViewersHeadAndKeepsPlaceholders() throws Exception {
		// With no hold line the selected slot is 0, the wardrobe item, so use opens the main menu.
		run("join Steve", "use Steve");
		assertEquals(color("&6&lWardrobe"), title());
		assertEquals(color("&d&lLeathers"), slot(21).getItemMeta().getDisplayName());
		assertEquals(color("&b&lArmors"), slot(22).getItemMeta().getDisplayName());
		// Slot 23 shows the viewer's own head, so the menu is built for each viewer.
		assertEquals("Steve", ((SkullMeta) slot(23).getItemMeta()).getOwner());
		assertEquals(color("&5&lBlock Heads"), slot(31).getItemMeta().getDisplayName());
		assertEquals(color("&c&lRemove Clothes"), slot(13).getItemMeta().getDisplayName());
		// A click on a filler is cancelled and leaves the filler in its slot.
		assertTrue(run("click Steve 0").isCancelled());
		assertEquals(color("&b&lPlaceholder"), slot(0).getItemMeta().getDisplayName());
	}

	@Test
	void removeClothesEmptiesTheFourArmourSlots() throws Exception {
		run("join Steve");
		PlayerInventory inventory = player("Steve").getInventory();
		inventory.setHelmet(new ItemStack(Material.IRON_HELMET));
		inventory.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
		inventory.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
		inventory.setBoots(new ItemStack(Material.IRON_BOOTS));
		run("use Steve", "click Steve 13");
		assertNull(inventory.getHelmet());
		assertNull(inventory.getChestplate());
		assertNull(inventory.getLeggings());
		assertNull(inventory.getBoots());
	}

	@Test
	void afterThreeUsesAClickOnLeathersOpensThatPageOnce() throws Exception {
		// Three uses open the main menu three times, yet one click on Leathers must log a single
		// opening.
		run("join Steve", "use Steve", "use Steve", "use Steve", "click Steve 21");
		assertEquals(1, count("Steve opened inventory " + color("&d&lLeathers") + System.lineSeparator()));
	}

	@Test
	void leatherPagesChainForwardAndBackAndTheLastLeadsBackToMain() throws Exception {
		run("join Steve", "use Steve", "click Steve 21");
		String[] pages = { "&d&lLeathers", "&d&lLeathers 2", "&d&lLeathers 3", "&d&lLeathers 4", "&d&lLast Leathers" };
		for (int page = 1; page < pages.length; page++) {
			run("click Steve 44");
			assertEquals(color(pages[page]), title());
		}
		for (int page = pages.length - 2; page >= 1; page--) {
			run("click Steve 36");
			assertEquals(color(pages[page]), title());
		}
		// Going back from Leathers 2 returns to the first page, Leathers.
		run("click Steve 36");
		assertEquals(color(pages[0]), title());
		// Five forward clicks from Leathers pass pages 2, 3, 4 and Last, and the fifth leaves Last
		// for the main menu.
		run("click Steve 44", "click Steve 44", "click Steve 44", "click Steve 44", "click Steve 44");
		assertEquals(color("&6&lWardrobe"), title());
		// A newly built Leathers 2 still shows Next Page at 44, so the clicks did not alter what
		// createInventory builds.
		Inventory fresh = new CreateInventory(plugin).createInventory(InventoryType.LEATHER_2);
		assertEquals(color("&a&lNext Page"), fresh.getItem(44).getItemMeta().getDisplayName());
	}

	@Test
	void aClickedLeatherPieceIsWornInItsSlot() throws Exception {
		run("join Steve", "use Steve", "click Steve 21", "click Steve 44");
		// Four clicks on Leathers 2, at 1, 12, 23 and 34, fill all four armour slots while the
		// page stays open.
		run("click Steve 1", "click Steve 12", "click Steve 23", "click Steve 34");
		PlayerInventory inventory = player("Steve").getInventory();
		assertEquals(Color.GRAY, ((LeatherArmorMeta) inventory.getHelmet().getItemMeta()).getColor());
		assertEquals(Color.GREEN, ((LeatherArmorMeta) inventory.getChestplate().getItemMeta()).getColor());
		assertEquals(Color.LIME, ((LeatherArmorMeta) inventory.getLeggings().getItemMeta()).getColor());
		assertEquals(Material.LEATHER_BOOTS, inventory.getBoots().getType());
		assertEquals(Color.MAROON, ((LeatherArmorMeta) inventory.getBoots().getItemMeta()).getColor());
		assertEquals(color("&d&lLeathers 2"), title());
	}

	@Test
	void everyArmourPieceIsWornInItsOwnSlot() throws Exception {
		run("join Steve", "use Steve", "click Steve 22");
		PlayerInventory inventory = player("Steve").getInventory();
		// In the even columns helmets sit at 0 to 8, chestplates 9 slots lower, leggings 18 and
		// boots 27.
		for (int column = 0; column <= 8; column += 2) {
			run("click Steve " + column, "click Steve " + (column + 9), "click Steve " + (column + 18), "click Steve " + (column + 27));
			// assertSame shows the player wears the very item shown in the menu slot.
			assertSame(slot(column), inventory.getHelmet());
			assertSame(slot(column + 9), inventory.getChestplate());
			assertSame(slot(column + 18), inventory.getLeggings());
			assertSame(slot(column + 27), inventory.getBoots());
		}
	}

	@Test
	void aClickedHeadOrBlockIsWornAsTheHelmet() throws Exception {
		// Slot 23 opens Player Heads, and its slot 1 is worn as the helmet while the page stays
		// open.
		run("join Steve", "use Steve", "click Steve 23", "click Steve 1");
		assertEquals(color("&e&lPlayer Heads"), title());
		assertEquals("Notch", ((SkullMeta) player("Steve").getInventory().getHelmet().getItemMeta()).getOwner());
		// use reopens the main menu before Block Heads can be chosen at 31.
		run("use Steve", "click Steve 31", "click Steve 7");
		assertEquals(color("&5&lBlock Heads"), title());
		assertEquals(Material.TNT, player("Steve").getInventory().getHelmet().getType());
	}

	@Test
	void aClickOnThePlayersOwnItemsBelowAMenuWearsNothing() throws Exception {
		run("join Steve", "use Steve", "click Steve 31");
		ItemStack unnamed = new ItemStack(Material.IRON_HELMET);
		// Setting its own meta back gives the helmet meta with no display name, the case the click
		// handler must get through.
		unnamed.setItemMeta(unnamed.getItemMeta());
		player("Steve").getInventory().setItem(1, unnamed);
		// Both clicks go through uncancelled and equip nothing.
		assertFalse(run("click Steve 18").isCancelled());
		assertFalse(run("click Steve 19").isCancelled());
		assertNull(player("Steve").getInventory().getHelmet());
		// Could not pass event is the log line for a listener that threw, so none threw on these
		// clicks.
		assertFalse(output().contains("Could not pass event"));
	}
}
