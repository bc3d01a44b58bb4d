/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {

	private final List<Color> colors;

	private FireworkEffect(List<Color> colors) {
		this.colors = colors;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return "effect " + colors;
	}

	public static final class Builder {
		private final List<Color> colors = new ArrayList<>();

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public FireworkEffect build() {
			return new FireworkEffect(new ArrayList<>(colors));
		}
	}
}
