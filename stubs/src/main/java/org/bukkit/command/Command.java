// Stand-in for the server's Bukkit API: only the members the plug-in calls.
package org.bukkit.command;

public class Command
{
	private final String name;

	public Command(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
