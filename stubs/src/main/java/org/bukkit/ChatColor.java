/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
	}

	@Override
	public String toString() {
		return net.md_5.bungee.api.ChatColor.getByChar(code).toString();
	}
}
