// Stand-in for the server's Bukkit API: only the members the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
	/** plugins/<plug-in name>/, given by the server when it loads the plug-in. */
	File dataFolder;
	private FileConfiguration config;

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		return false;
	}

	/** Loads <data folder>/config.yml on the first call, when it exists. */
	public FileConfiguration getConfig()
	{
		if (config == null)
		{
			try
			{
				// Unlike Bukkit, the plug-in's bundled config.yml gives no defaults.
				config = new FileConfiguration(new File(dataFolder, "config.yml"));
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig()
	{
		try
		{
			getConfig().save();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
