// Stand-in for the server's Bukkit API: only the members the plug-in calls, with the YAML
// handed on to SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file of values, with defaults behind them. A dot in a path nests a section: "Vote.Messages.1:"
 * is the key "1:" in section Messages of section Vote.
 */
public class FileConfiguration
{
	private final File file;
	private final Map<String, Object> values;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	/** Loads the file when it exists. */
	public FileConfiguration(File file) throws IOException
	{
		this.file = file;
		Map<String, Object> loaded = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
		values = loaded == null ? new LinkedHashMap<>() : loaded;
	}

	public void addDefault(String path, Object value)
	{
		String[] keys = path.split("\\.");
		Map<String, Object> section = defaults;
		for (int i = 0; i < keys.length - 1; i++)
		{
			section = section(section, keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	/** The value set in the file, else the default, else null. */
	public String getString(String path)
	{
		Object value = get(values, path);
		if (value == null)
		{
			value = get(defaults, path);
		}
		return value == null ? null : value.toString();
	}

	/**
	 * Unlike Bukkit, which returns a separate options object, this stub returns the configuration
	 * itself.
	 */
	public FileConfiguration options()
	{
		return this;
	}

	public FileConfiguration copyDefaults(boolean value)
	{
		copyDefaults = value;
		return this;
	}

	/** Writes the values, with the defaults copied in where copyDefaults(true) was set. */
	public void save() throws IOException
	{
		if (copyDefaults)
		{
			copy(defaults, values);
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(options).dump(values));
	}

	private static Object get(Map<String, Object> section, String path)
	{
		Object value = section;
		for (String key : path.split("\\."))
		{
			if (!(value instanceof Map))
			{
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> section(Map<String, Object> parent, String key)
	{
		return (Map<String, Object>) parent.computeIfAbsent(key, k -> new LinkedHashMap<>());
	}

	/** Copies each default that is not set yet; a section that is set gets its missing keys. */
	@SuppressWarnings("unchecked")
	private static void copy(Map<String, Object> from, Map<String, Object> to)
	{
		for (Map.Entry<String, Object> entry : from.entrySet())
		{
			if (!(entry.getValue() instanceof Map))
			{
				to.putIfAbsent(entry.getKey(), entry.getValue());
			}
			else if (to.computeIfAbsent(entry.getKey(), k -> new LinkedHashMap<>()) instanceof Map)
			{
				copy((Map<String, Object>) entry.getValue(), section(to, entry.getKey()));
			}
		}
	}
}
