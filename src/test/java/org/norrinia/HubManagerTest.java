/*
 * Checks what HubManager does on enable and disable and its two name lookups, CustomPotion and
 * getDifficulty. One test calls onEnable a second time with a player already online, showing that
 * enable reapplies its settings to online players and leaves an existing potions.yml untouched.
 */
package org.norrinia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class HubManagerTest extends PluginTestBase {

	@Test
	void enableWritesItsFilesRegistersHubAndSetsTheHubDifficulty() throws Exception {
		assertTrue(dataFile("config.yml").isFile());
		assertTrue(dataFile("potions.yml").isFile());
		assertTrue(output().contains("HubManager v1.0 Successfully enabled"));
		// A non-null executor shows the hub command from plugin.yml was bound on enable.
		assertNotNull(plugin.getCommand("hub").getExecutor());
		assertEquals(Difficulty.PEACEFUL, Bukkit.getWorld("world").getDifficulty());
		server.disable();
		assertTrue(output().contains("HubManager v1.0 Successfully disabled"));
	}

	@Test
	void enableSetsOnlinePlayersFlagsAndFoodAndKeepsAnEditedPotionsFile() throws Exception {
		run("join Steve", "food Steve 3");
		plugin.getConfig().set("PVP-default", true);
		// The file is rewritten before the second onEnable, so unchanged text afterwards shows
		// enable does not overwrite it.
		Files.write(dataFile("potions.yml").toPath(), "Potions: {}\n".getBytes(StandardCharsets.UTF_8));
		plugin.onEnable();
		// Food 3 is raised to 20 for a player who was already online when enable ran.
		assertEquals(20, player("Steve").getFoodLevel());
		// The flag follows PVP-default as it stands at enable time.
		assertEquals(Boolean.TRUE, plugin.getPVP().get("Steve"));
		assertEquals("Potions: {}\n", new String(Files.readAllBytes(dataFile("potions.yml").toPath()), StandardCharsets.UTF_8));
	}

	@Test
	void potionNamesTakeSpaceOrUnderscoreAndAnyCase() {
		// A space stands for the underscore of the type name, and letter case does not matter.
		assertEquals(PotionEffectType.DAMAGE_RESISTANCE, plugin.CustomPotion("Damage Resistance"));
		assertEquals(PotionEffectType.DAMAGE_RESISTANCE, plugin.CustomPotion("damage_resistance"));
		assertEquals(PotionEffectType.NIGHT_VISION, plugin.CustomPotion("night vision"));
		assertEquals(PotionEffectType.NIGHT_VISION, plugin.CustomPotion("NIGHT_VISION"));
		// A misspelt name gives null rather than an exception.
		assertNull(plugin.CustomPotion("nigh_vision"));
	}

	@Test
	void difficultyNamesIgnoreCaseAndUnknownGivesNull() {
		assertEquals(Difficulty.HARD, plugin.getDifficulty("HARD"));
		assertEquals(Difficulty.EASY, plugin.getDifficulty("easy"));
		// An unknown difficulty name also gives null.
		assertNull(plugin.getDifficulty("insane"));
	}
}
