/*
 * On join, sets the player's game mode and flight permission from config. If "Invalid Name-kick"
 * is true, it then kicks any player whose name contains one of a fixed set of characters, using
 * the "Invalid Name-kickmsg" text.
 */
package org.norrinia.listeners;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.norrinia.HubManager;

public class PlayerGamemode implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {

		HubManager plugin = HubManager.getInstance();
		// gamemode
		e.getPlayer().setGameMode(GamemodeType(plugin.getConfig().getString("Gamemode")));
		// allow flight
		e.getPlayer().setAllowFlight(plugin.getConfig().getBoolean("PlayerFly"));

		if (plugin.getConfig().getBoolean("Invalid Name-kick") == false) {
			return;
		}
		List<String> list = new ArrayList<String>();
		list.add("[");
		list.add("]");
		list.add("/");
		list.add(" ");
		list.add("-");
		list.add("?");
		list.add("*");
		list.add("%");
		list.add("$");
		list.add("!");
		list.add("@");
		list.add("^");
		list.add(":");
		list.add("'");
		list.add("(");
		list.add(")");
		list.add("=");
		list.add("+");
		list.add(".");
		list.add(",");
		list.add("<");
		list.add("`");
		list.add("~");

		// Example: "Steve.B" contains "." and is kicked, while "Steve_B" contains no listed
		// character and stays.
		for (String s : list) {
			if (e.getPlayer().getName().contains(s)) {
				String msg = plugin.getConfig().getString("Invalid Name-kickmsg");
				msg = msg.replace("%player%", e.getPlayer().getName());
				// "%player%" is replaced first with the raw name, then colour codes are
				// translated, and only then does "%n" become a line break.
				msg = ChatColor.translateAlternateColorCodes('&', msg);
				msg = msg.replace("%n", "\n");
				try {
					e.getPlayer().kickPlayer(msg);
				} catch (NullPointerException ex) {
				}
			}
		}

	}

	/**
	 * Matches case-insensitively, so "Creative" works; any other text returns null.
	 */
	private GameMode GamemodeType(String type) {
		if (type.equalsIgnoreCase("survival")) {
			return GameMode.SURVIVAL;
		} else if (type.equalsIgnoreCase("creative")) {
			return GameMode.CREATIVE;
		} else if (type.equalsIgnoreCase("adventure")) {
			return GameMode.ADVENTURE;
		} else if (type.equalsIgnoreCase("spectator")) {
			return GameMode.SPECTATOR;
		} else {
			return null;
		}
	}
}
