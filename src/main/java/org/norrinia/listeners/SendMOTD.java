/*
 * Sends the configured MOTD lines to each joining player, and answers server-list pings with a
 * configured text, max player count and icon. The IP address and name of each quitting player are
 * stored in address, which the ping handler reads to fill "%player%". The icon is read from a PNG
 * in the plugin folder, then cropped and scaled on every ping.
 */
package org.norrinia.listeners;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.CachedServerIcon;
import org.norrinia.HubManager;

public class SendMOTD implements Listener {

	/**
	 * Set when the listener is built and refreshed on each join, where the count already includes
	 * the joining player.
	 */
	Integer online = Bukkit.getServer().getOnlinePlayers().size();
	/**
	 * Filled on quit with the player's IP address and name so the ping MOTD can name returning
	 * players.
	 */
	HashMap<InetAddress, String> address = new HashMap<>();

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		HubManager plugin = HubManager.getInstance();
		online = Bukkit.getServer().getOnlinePlayers().size();
		List<String> motd = plugin.getMOTD();
		for (String msg : motd) {
			msg = msg.replace("%player%", e.getPlayer().getName());
			msg = msg.replace("%online%", online.toString());
			final String message = msg;
			// Each line is sent three ticks after the join.
			Bukkit.getScheduler().runTaskLater(plugin, new BukkitRunnable() {
				@Override
				public void run() {
					e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', message));
				}
			}, 3);
		}
	}

	@EventHandler
	public void MOTD(ServerListPingEvent e) {
		HubManager plugin = HubManager.getInstance();
		String msg = plugin.getConfig().getString("PingMOTD");
		msg = ChatColor.translateAlternateColorCodes('&', msg);
		msg = msg.replace("%n", "\n");
		// Matched by IP address alone, as a ping comes from another port than the game. For "Hi %player%!" a known address gives "Hi
		// Steve !", and an unknown one gives "Hi !".
		msg = (address.containsKey(e.getAddress()))
				? msg.replace("%player%", address.get(e.getAddress()) + " ")
				: msg.replace("%player%", "");
		int MaxPlayer = plugin.getConfig().getInt("PingMaxPlayer");
		e.setMotd(msg);
		e.setMaxPlayers(MaxPlayer);
		
		try {
			final CachedServerIcon icon = Bukkit.loadServerIcon(getIcon(plugin.getConfig().getString("icon-file")));
			e.setServerIcon(icon);
		}catch(Exception ex) {
			// Any failure loading or processing the icon, including a missing file, is rethrown as
			// IllegalArgumentException.
			throw new IllegalArgumentException("Cannot access image", ex);
		}		
	}

	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		address.put(e.getPlayer().getAddress().getAddress(), e.getPlayer().getName());
	}
		
	private BufferedImage getIcon(String filename) throws IOException {
		File file = new File(HubManager.getInstance().getDataFolder(), filename+".png");
		// Takes the 8 by 8 region whose top-left corner is (8, 8), so the source must be at least
		// 16 pixels wide and tall, then enlarges it to the 64 by 64 size that server icons use.
		Image img = ImageIO.read(file).getSubimage(8, 8, 8, 8);
		return toBufferedImage(img.getScaledInstance(64, 64, Image.SCALE_DEFAULT));
	 }
		
	private BufferedImage toBufferedImage(Image image) {
		// loadServerIcon needs a BufferedImage, so the scaled Image is drawn into an ARGB buffer
		// of the same size.
		BufferedImage buffer = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
	    Graphics2D g = buffer.createGraphics();
	    g.drawImage(image, null, null);
	    g.dispose();
	    return buffer;
	}
}
