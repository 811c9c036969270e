// Stand-in for the Minecraft server: it does the server's part for one plug-in and no more.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-in jar or classes folder given as the first argument, as its plugin.yml describes
 * it, enables it and hands it the commands typed on standard input, until "stop" or the end of input.
 */
public class ConsoleServer
{
	public static void main(String[] args) throws Exception
	{
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() },
			ConsoleServer.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml"))
		{
			description = new Yaml().load(in);
		}
		@SuppressWarnings("unchecked")
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		plugin.onEnable();

		CommandSender console = out::println;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null)
		{
			String[] words = line.trim().split("\\s+");
			String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
			if (label.equals("stop"))
			{
				break;
			}
			// Only names are matched, ignoring case; unlike Bukkit, aliases in plugin.yml are not.
			String name = commands.keySet().stream().filter(label::equalsIgnoreCase).findFirst().orElse(null);
			if (name == null)
			{
				out.println("Unknown command: " + label);
			}
			else if (!plugin.onCommand(console, new Command(name), label, Arrays.copyOfRange(words, 1, words.length)))
			{
				out.println(commands.get(name).get("usage").replace("<command>", label));
			}
		}
		plugin.onDisable();
	}
}
