/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.event;

/**
 * Every event here can be cancelled; the server reads the flag after the listeners ran.
 */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public String getEventName() {
		return getClass().getSimpleName();
	}
}
