// Stand-in for the Bukkit API: loads a configuration from YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			return loadConfiguration(in);
		} catch (IOException ex) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(InputStream in) {
		YamlConfiguration config = new YamlConfiguration();
		config.read("", new Yaml().load(in));
		return config;
	}

	/** Keeps each value of a nested section under its dotted path. */
	private void read(String prefix, Map<?, ?> section) {
		if (section != null) {
			section.forEach((key, value) -> {
				if (value instanceof Map) {
					read(prefix + key + ".", (Map<?, ?>) value);
				} else {
					values.put(prefix + key, value);
				}
			});
		}
	}
}
