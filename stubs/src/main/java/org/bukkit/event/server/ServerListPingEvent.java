/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.event.server;

import java.net.InetAddress;

import org.bukkit.event.Event;
import org.bukkit.util.CachedServerIcon;

public class ServerListPingEvent extends Event {

	private final InetAddress address;
	private String motd;
	private int maxPlayers;
	private CachedServerIcon icon;

	public ServerListPingEvent(InetAddress address, String motd, int maxPlayers) {
		this.address = address;
		this.motd = motd;
		this.maxPlayers = maxPlayers;
	}

	public InetAddress getAddress() {
		return address;
	}

	public String getMotd() {
		return motd;
	}

	public void setMotd(String motd) {
		this.motd = motd;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public void setMaxPlayers(int maxPlayers) {
		this.maxPlayers = maxPlayers;
	}

	public CachedServerIcon getServerIcon() {
		return icon;
	}

	/**
	 * This stub stores any icon, where Bukkit may throw for an icon its server did not create.
	 */
	public void setServerIcon(CachedServerIcon icon) {
		this.icon = icon;
	}
}
