/*
 * Drives /hub and its four subcommands through console lines typed by players or by the console,
 * then checks what each sender is sent. Permission is checked per subcommand: a player holding
 * only hub.command and hub.showtitle is refused set, reload and showmotd but gets showtitle.
 * Expected texts are passed through color, so the plugin must turn the config's & codes into
 * colour codes before sending.
 */
package org.norrinia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class HubCommandTest extends PluginTestBase {

	@Test
	void hubAloneListsTheFourSubcommands() throws Exception {
		run("join Steve op", "Steve /hub");
		for (String sub : new String[] { "reload", "set", "showmotd", "showtitle" }) {
			assertTrue(output().contains("Steve <- " + color("&e/hub " + sub + ": &f")), sub);
		}
	}

	@Test
	void eachSubcommandIsRefusedWithoutItsPermissionAndUnknownOnesAreNamed() throws Exception {
		// The refusal names its sender, so counting it counts Alex's refused commands alone.
		String refusal = "Alex <- " + color("&cSorry Alex, you may not do that.");
		run("join Alex", "Alex /hub");
		assertEquals(1, count(refusal));
		run("perm Alex hub.command", "perm Alex hub.showtitle");
		run("Alex /hub set", "Alex /hub reload", "Alex /hub showmotd");
		// One earlier refusal plus set, reload and showmotd gives 4.
		assertEquals(4, count(refusal));
		run("Alex /hub showtitle", "Alex /hub fly");
		// Still 4: hub.showtitle allows showtitle, and fly gets past the permission check to reach
		// the unknown-command error instead.
		assertEquals(4, count(refusal));
		// 2 because Alex saw the title once on join and once from showtitle.
		assertEquals(2, count("Alex <- title " + color("&6&lHub")));
		assertTrue(output().contains("Alex <- " + color("&4Error: &cUnknown command")));
	}

	@Test
	void setKeepsTheSpawnInConfigAndJoinsTeleportThereAfterAReload() throws Exception {
		// The console reload rereads config.yml, so Alex's join teleport uses the saved Spawn, yaw
		// and pitch included.
		run("join Steve op", "move Steve 10 70 -5 90 15", "Steve /hub set", "console /hub reload", "join Alex");
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(dataFile("config.yml"));
		// Reading the file from disk shows set saved the config and did not only change it in
		// memory.
		assertEquals(70, saved.getDouble("Spawn.y"));
		Location alex = player("Alex").getLocation();
		assertEquals(10, alex.getX());
		assertEquals(-5, alex.getZ());
		assertEquals(90, alex.getYaw());
		assertEquals(15, alex.getPitch());
	}

	@Test
	void reloadReadsMotdAndResetsFlagsFromTheNewPvpDefault() throws Exception {
		run("join Steve op");
		File config = dataFile("config.yml");
		String text = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		// Only the file text is edited, not getConfig, so reload is the one way the new values can
		// reach the plugin.
		text = text.replace("PVP-default: false", "PVP-default: true").replace("Welcome to the hub", "Hello again");
		Files.write(config.toPath(), text.getBytes(StandardCharsets.UTF_8));
		run("Steve /hub reload", "Steve /hub showmotd");
		// Steve joined while the default was false; reload resets his flag from the new
		// PVP-default.
		assertEquals(Boolean.TRUE, plugin.getPVP().get("Steve"));
		assertTrue(output().contains("Steve <- " + color("&6Hello again, &eSteve&6!")));
	}

	@Test
	void showmotdFillsPlayerAndOnlineOrSaysThereIsNone() throws Exception {
		run("join Alex", "join Steve op", "quit Alex", "Steve /hub showmotd");
		// Once, because Steve's own join MOTD said 2 while Alex was still online, and only
		// showmotd ran after Alex quit.
		assertEquals(1, count("Steve <- " + color("&7Players online: &a1")));
		// The welcome line is the same in both MOTDs, hence 2.
		assertEquals(2, count("Steve <- " + color("&6Welcome to the hub, &eSteve&6!")));
		plugin.getConfig().set("MOTD", Collections.emptyList());
		// loadConfig is called after the set, so the empty MOTD list reaches showmotd and gives
		// the error.
		plugin.loadConfig();
		run("Steve /hub showmotd");
		assertTrue(output().contains("Steve <- " + color("&4Error: &cThere is no MOTD")));
	}

	@Test
	void showtitleSendsTitleAndSubtitle() throws Exception {
		run("join Steve op", "Steve /hub showtitle");
		assertEquals(2, count("Steve <- title " + color("&6&lHub") + " / subtitle " + color("&7Welcome Steve")));
		plugin.getConfig().set("Title", "&6Hub:");
		run("Steve /hub showtitle");
		// With nothing after the colon the subtitle is empty, so the output line ends right after
		// the subtitle label.
		assertTrue(output().contains("Steve <- title " + color("&6Hub") + " / subtitle " + System.lineSeparator()));
	}
}
