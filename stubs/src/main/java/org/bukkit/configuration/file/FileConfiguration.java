/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file read and written by snakeyaml. Keys are kept as strings, whatever YAML made of them.
 */
public class FileConfiguration extends ConfigurationSection {

	public FileConfiguration() {
		super(new LinkedHashMap<String, Object>());
	}

	public void load(File file) throws IOException {
		try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
			Object root = new Yaml().load(reader);
			map = root instanceof Map ? stringKeys((Map<?, ?>) root) : new LinkedHashMap<String, Object>();
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(map, writer);
		}
	}

	private static Map<String, Object> stringKeys(Map<?, ?> source) {
		Map<String, Object> copy = new LinkedHashMap<>();
		for (Map.Entry<?, ?> entry : source.entrySet()) {
			Object value = entry.getValue();
			copy.put(String.valueOf(entry.getKey()), value instanceof Map ? stringKeys((Map<?, ?>) value) : value);
		}
		return copy;
	}
}
