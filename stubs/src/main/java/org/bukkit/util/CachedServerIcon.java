/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.util;

import java.awt.image.BufferedImage;

public class CachedServerIcon {

	private final BufferedImage image;

	public CachedServerIcon(BufferedImage image) {
		this.image = image;
	}

	public BufferedImage getImage() {
		return image;
	}
}
