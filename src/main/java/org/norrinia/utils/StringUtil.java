/*
 * Translates alternate color codes through Bukkit's ChatColor, using a replacement character
 * callers set first.
 */
package org.norrinia.utils;

import org.bukkit.ChatColor;

public class StringUtil implements StringSerializer {

	char replacement;

	@Override
	public String ColorSerializer(String msg) {
		// With replacement '&', "&aHi" becomes a section-sign color code.
		return ChatColor.translateAlternateColorCodes(replacement, msg);
	}

	@Override
	public void setReplacement(char replacement) {
		this.replacement = replacement;
	}
   
	@Override
	public char getReplacement() {
		return replacement;
	}

}
