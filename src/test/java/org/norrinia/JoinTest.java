/*
 * Follows a player's join through the plugin: the join message, the delayed MOTD, the title, game
 * mode, flight, the name check, healing, the spawn teleport, potions, hub items and the firework.
 * Most tests join with a console line and then read the player's state; one joins through the
 * server itself and ticks the scheduler by hand to time the MOTD. Config keys are set before the
 * join they should affect, since the join handler reads them when it runs.
 */
package org.norrinia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.junit.jupiter.api.Test;

class JoinTest extends PluginTestBase {

	@Test
	void joinMessageIsColouredWithTheNameOrNoneWhenOff() throws Exception {
		// The name is put into the coloured message; with JoinMsg false the message is null, so
		// none is shown.
		assertEquals(color("&eSteve &7joined the hub"), ((PlayerJoinEvent) run("join Steve")).getJoinMessage());
		plugin.getConfig().set("JoinMsg", false);
		assertNull(((PlayerJoinEvent) run("join Alex")).getJoinMessage());
	}

	@Test
	void motdLinesReachTheJoiningPlayerThreeTicksLater() throws Exception {
		// Joining through the server rather than a console line lets the test advance the
		// scheduler one tick at a time.
		Player steve = new Player("Steve", new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0));
		Bukkit.getServer().join(steve);
		Bukkit.getScheduler().tick();
		Bukkit.getScheduler().tick();
		// Nothing is sent after two ticks and both lines arrive on the third, so the MOTD task
		// runs 3 ticks after the join.
		assertFalse(output().contains("Players online"));
		Bukkit.getScheduler().tick();
		assertTrue(output().contains("Steve <- " + color("&6Welcome to the hub, &eSteve&6!")));
		assertTrue(output().contains("Steve <- " + color("&7Players online: &a1")));
	}

	@Test
	void titleAndSubtitleComeFromTitle() throws Exception {
		run("join Steve");
		assertTrue(output().contains("Steve <- title " + color("&6&lHub") + " / subtitle " + color("&7Welcome Steve")));
		plugin.getConfig().set("Title", "&6Hub");
		run("join Alex");
		// A Title with no subtitle part gives an empty subtitle, so the line ends right after the
		// subtitle label.
		assertTrue(output().contains("Alex <- title " + color("&6Hub") + " / subtitle " + System.lineSeparator()));
	}

	@Test
	void gameModeAndFlightAreSetAndAForbiddenNameIsKicked() throws Exception {
		// The dot in Bad.Name is refused, so that player is kicked with a two-line reason while
		// Steve stays online.
		run("join Steve", "join Bad.Name");
		assertEquals(GameMode.ADVENTURE, player("Steve").getGameMode());
		assertTrue(player("Steve").getAllowFlight());
		assertTrue(output().contains("Bad.Name was kicked: " + color("&cInvalid name\n&7Bad.Name holds a forbidden character")));
		assertFalse(Bukkit.getOnlinePlayers().contains(player("Bad.Name")));
		assertTrue(Bukkit.getOnlinePlayers().contains(player("Steve")));
	}

	@Test
	void nameCheckIsOffWithoutKickAndGameModeNamesIgnoreCase() throws Exception {
		// With Invalid Name-kick false, Bad-Name stays online.
		plugin.getConfig().set("Invalid Name-kick", false);
		// Gamemode is matched without regard to case: CREATIVE here and spectator below both work.
		plugin.getConfig().set("Gamemode", "CREATIVE");
		run("join Bad-Name");
		assertTrue(Bukkit.getOnlinePlayers().contains(player("Bad-Name")));
		assertEquals(GameMode.CREATIVE, player("Bad-Name").getGameMode());
		plugin.getConfig().set("Gamemode", "spectator");
		run("join Alex");
		assertEquals(GameMode.SPECTATOR, player("Alex").getGameMode());
		plugin.getConfig().set("Gamemode", "hardcore");
		run("join Bob");
		// A name that is no game mode leaves the game mode null rather than failing the join.
		assertNull(player("Bob").getGameMode());
	}

	@Test
	void joinHealsAndPutsOutFire() throws Exception {
		run("join Steve");
		Player steve = player("Steve");
		steve.setHealth(3);
		steve.setFireTicks(100);
		steve.setFoodLevel(2);
		// The damage is done between two joins, so only the second join can restore health to 20,
		// fire to 0 and food to 20.
		run("quit Steve", "join Steve");
		assertEquals(20, steve.getHealth());
		assertEquals(0, steve.getFireTicks());
		assertEquals(20, steve.getFoodLevel());
	}

	@Test
	void noTeleportWithoutSpawnOrWhenJoinSpawnIsOff() throws Exception {
		run("join Steve");
		// With no Spawn in the config the player keeps the x of 0.5 they joined at.
		assertEquals(0.5, player("Steve").getLocation().getX());
		plugin.getConfig().set("Spawn.x", 30);
		// Even with Spawn.x set, JoinSpawn false skips the teleport.
		plugin.getConfig().set("JoinSpawn", false);
		run("join Alex");
		assertEquals(0.5, player("Alex").getLocation().getX());
	}

	@Test
	void everyPotionOfPotionsYmlIsGivenWithLevelAndSeconds() throws Exception {
		run("join Steve");
		List<String> effects = new ArrayList<>();
		for (PotionEffect effect : player("Steve").getActivePotionEffects()) {
			effects.add(effect.getType() + " " + effect.getAmplifier() + " " + effect.getDuration());
		}
		// Durations are in ticks at 20 per second, so 12000 is 600 seconds.
		assertEquals("[SPEED 1 12000, NIGHT_VISION 0 12000]", effects.toString());
	}

	@Test
	void hubItemsArriveInTheirConfiguredSlots() throws Exception {
		run("join Steve");
		ItemStack wardrobe = player("Steve").getInventory().getItem(0);
		assertEquals(Material.LEATHER_CHESTPLATE, wardrobe.getType());
		assertEquals(color("&6&lWardrobe"), wardrobe.getItemMeta().getDisplayName());
		ItemStack hide = player("Steve").getInventory().getItem(8);
		assertEquals(Material.INK_SACK, hide.getType());
		// Durability 10 marks the Hide Players item; WardrobeTest shows it becomes 8 once it is
		// used.
		assertEquals(10, hide.getDurability());
		assertEquals(color("&c&lHide Players"), hide.getItemMeta().getDisplayName());
	}

	@Test
	void disabledHubItemsLeaveTheirSlots() throws Exception {
		plugin.getConfig().set("wardrobe.enable", false);
		plugin.getConfig().set("show-hide.enable", false);
		run("join Steve");
		// A disabled item leaves its slot empty rather than filled with something else.
		assertNull(player("Steve").getInventory().getItem(0));
		assertNull(player("Steve").getInventory().getItem(8));
	}

	@Test
	void aFireworkIsLaunchedWhereThePlayerJoins() throws Exception {
		run("join Steve");
		List<Entity> entities = Bukkit.getWorld("world").getEntities();
		// Exactly one entity shows one firework per join and nothing else spawned.
		assertEquals(1, entities.size());
		Firework firework = (Firework) entities.get(0);
		// Location has no equals here, so this holds only if the firework keeps the same Location
		// object the player reports.
		assertEquals(player("Steve").getLocation(), firework.getLocation());
		assertEquals(1, firework.getFireworkMeta().getEffects().size());
		assertEquals(1, firework.getFireworkMeta().getPower());
	}
}
