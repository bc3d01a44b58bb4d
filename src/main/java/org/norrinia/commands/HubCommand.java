/*
 * Handles the /hub command. Every use first needs hub.command. With no arguments it prints the
 * help list, and with one argument it goes to set, reload, showmotd or showtitle, each with its
 * own permission check. Config and state are reached through HubManager.getInstance, so the plugin
 * must already be enabled. Every hub call returns true, so Bukkit never prints the usage text.
 */
package org.norrinia.commands;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.norrinia.HubManager;

public class HubCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		HubManager plugin = HubManager.getInstance();
		if(cmd.getName().equalsIgnoreCase("hub")){
			
			// A denial colours the '&' codes in "NoPermission" and then replaces %player% with the
			// sender's name; each denial below repeats these steps.
			if (!sender.hasPermission("hub.command")) {
				String msg = plugin.getConfig().getString("NoPermission");
				msg = ChatColor.translateAlternateColorCodes('&', msg);
				msg = msg.replace("%player%", sender.getName());
				sender.sendMessage(msg);
				return true;
			}
			
			if (args.length == 0){
				sender.sendMessage(ChatColor.YELLOW + "/hub reload: " + ChatColor.WHITE + "to reload config");
				sender.sendMessage(ChatColor.YELLOW + "/hub set: " + ChatColor.WHITE + "to setspawn");
				sender.sendMessage(ChatColor.YELLOW + "/hub showmotd: " + ChatColor.WHITE + "to show motd");
				sender.sendMessage(ChatColor.YELLOW + "/hub showtitle: " + ChatColor.WHITE + "to show titlemotd");
				return true;
			}
			
			if(args.length == 1){
				
				if(args[0].equalsIgnoreCase("set")){
					if(!sender.hasPermission("hub.set")){
						String msg = plugin.getConfig().getString("NoPermission");
						msg = ChatColor.translateAlternateColorCodes('&', msg);
						msg = msg.replace("%player%", sender.getName());
						sender.sendMessage(msg);
						return true;
					}
					// Only a player has a place to set. Only coordinates, yaw and pitch are
					// stored, not the world.
					if(!(sender instanceof Player)){
						sender.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "Only players can use this command");
						return true;
					}
					Player p = (Player)sender;
					// The values go into the in-memory config, and saveConfig writes them to
					// config.yml, so the spawn survives a restart.
					plugin.getConfig().set("Spawn.x", p.getLocation().getX());
					plugin.getConfig().set("Spawn.y", p.getLocation().getY());
					plugin.getConfig().set("Spawn.z", p.getLocation().getZ());
					plugin.getConfig().set("Spawn.yaw", p.getLocation().getYaw());
					plugin.getConfig().set("Spawn.pitch", p.getLocation().getPitch());
					plugin.saveConfig();
					sender.sendMessage(ChatColor.GREEN + "Successfully setted spawn");
					return true;
				}
				
				if(args[0].equalsIgnoreCase("reload")){
					// Reload and showmotd check hub.set rather than a permission of their own.
					if(!sender.hasPermission("hub.set")){
						String msg = plugin.getConfig().getString("NoPermission");
						msg = ChatColor.translateAlternateColorCodes('&', msg);
						msg = msg.replace("%player%", sender.getName());
						sender.sendMessage(msg);
						return true;
					}
					// The config is re-read first and the MOTD with it, so the flags are reset from
					// the reloaded "PVP-default".
					plugin.reloadConfig();
					plugin.loadConfig();
					// Each online player's flag is overwritten, so any toggles made since enable
					// or the last reload are lost.
					for(Player p : Bukkit.getServer().getOnlinePlayers()){
						plugin.getPVP().put(p.getName(), plugin.getConfig().getBoolean("PVP-default"));
					}
					sender.sendMessage(ChatColor.GREEN + "Successfully reloaded");
					return true;
				}
				
				if(args[0].equalsIgnoreCase("showmotd")){
					if(!sender.hasPermission("hub.set")){
						String msg = plugin.getConfig().getString("NoPermission");
						msg = ChatColor.translateAlternateColorCodes('&', msg);
						msg = msg.replace("%player%", sender.getName());
						sender.sendMessage(msg);
						return true;
					}
					// Counted once for all lines, so with 5 players online every %online% becomes
					// "5".
					Integer online = Bukkit.getServer().getOnlinePlayers().size();
					// This is the list cached by loadConfig, which /hub reload runs again.
					List<String> motd = plugin.getMOTD();
					if(motd.isEmpty()){
						sender.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "There is no MOTD");
						return true;
					}
					for(String msg : motd){
						msg = msg.replace("%player%", sender.getName());
						msg = msg.replace("%online%", online.toString());
						// Both placeholders are replaced before the colour codes are translated.
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
					}
					return true;
				}
				
				if(args[0].equalsIgnoreCase("showtitle")){
					if(!sender.hasPermission("hub.showtitle")){
						String msg = plugin.getConfig().getString("NoPermission");
						msg = ChatColor.translateAlternateColorCodes('&', msg);
						msg = msg.replace("%player%", sender.getName());
						sender.sendMessage(msg);
						return true;
					}
					if(!(sender instanceof Player)){
						sender.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "Only players can use this command");
						return true;
					}
					Player p = (Player)sender;
					String message = plugin.getConfig().getString("Title");
					// "Title" has the form title:subtitle; without a ':', or with nothing after it, the
					// subtitle is empty. Text after a second ':' is dropped, and only the subtitle gets
					// %player% substituted.
					String[] title = message.split(":");
					// For example, "&aWelcome:&7Hi %player%" gives the title "Welcome" in the
					// colour of &a and the subtitle "Hi " followed by the sender's name.
					String thetitle = title[0];
					thetitle =	ChatColor.translateAlternateColorCodes('&', thetitle );
					String thesub = title.length > 1 ? title[1] : "";
					thesub = ChatColor.translateAlternateColorCodes('&', thesub );
					p.sendTitle(thetitle, thesub.replace("%player%", sender.getName()));
					return true;
				}
				// Reached for any single argument other than the four subcommands.
				sender.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "Unknown command");
				return true;
				
			}	
			// Two or more arguments fall through here and get no message.
			return true;
		}
		// Returns false only when this executor receives a command other than hub.
		return false;
	}

}
