/*
 * Checks the server-list ping: its MOTD names the player who last left from the pinging IP, and
 * its icon is the face cut out of skin.png in the plugin folder. writeSkin paints the face in
 * colours unlike the rest of the skin, so the icon's pixels show which region was cut and how it
 * was scaled.
 */
package org.norrinia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import org.bukkit.event.server.ServerListPingEvent;
import org.junit.jupiter.api.Test;

class PingTest extends PluginTestBase {

	/**
	 * A 64x64 skin, red but for its 8x8 face at (8,8): blue with a green top-left pixel.
	 */
	private void writeSkin() throws Exception {
		BufferedImage skin = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++) {
				boolean face = x >= 8 && x < 16 && y >= 8 && y < 16;
				skin.setRGB(x, y, face ? 0xFF0000FF : 0xFFFF0000);
			}
		}
		// The green pixel marks the face's top-left corner, which must fill the icon's top-left
		// 8x8 block.
		skin.setRGB(8, 8, 0xFF00FF00);
		ImageIO.write(skin, "png", dataFile("skin.png"));
	}

	@Test
	void pingNamesWhoLastLeftFromThatAddressOnAnyPort() throws Exception {
		// The two ports differ, so the lookup must go by the address alone.
		run("join Steve 127.0.0.5:40000", "quit Steve");
		ServerListPingEvent ping = (ServerListPingEvent) run("ping 127.0.0.5:51234");
		assertEquals(color("&6Hub server\n&7Welcome Steve to the hub"), ping.getMotd());
		assertEquals(100, ping.getMaxPlayers());
	}

	@Test
	void pingFromAnUnknownAddressNamesNobody() throws Exception {
		run("join Steve 127.0.0.5:40000", "quit Steve");
		ServerListPingEvent ping = (ServerListPingEvent) run("ping 127.0.0.6:40000");
		assertEquals(color("&6Hub server\n&7Welcome to the hub"), ping.getMotd());
	}

	@Test
	void iconIsTheSkinsFaceScaledTo64() throws Exception {
		writeSkin();
		BufferedImage icon = ((ServerListPingEvent) run("ping 127.0.0.5:1")).getServerIcon().getImage();
		assertEquals(64, icon.getWidth());
		assertEquals(64, icon.getHeight());
		// The 8x8 face is scaled by 8 to 64x64: source pixel (8,8) fills icon pixels 0 to 7 on
		// both axes, so (7,7) is still green and (8,8) is blue.
		assertEquals(0xFF00FF00, icon.getRGB(0, 0));
		assertEquals(0xFF00FF00, icon.getRGB(7, 7));
		assertEquals(0xFF0000FF, icon.getRGB(8, 8));
		assertEquals(0xFF0000FF, icon.getRGB(63, 63));
	}

	@Test
	void withoutTheSkinFileThePingHasNoIconAndTheErrorIsLogged() throws Exception {
		ServerListPingEvent ping = (ServerListPingEvent) run("ping 127.0.0.5:1");
		assertNull(ping.getServerIcon());
		// Without the file the error is logged and the ping still goes out, with no icon.
		assertTrue(output().contains("Cannot access image"));
	}
}
