// Stand-in for the server's Bukkit API: only the members the plug-in calls.
package org.bukkit;

public enum ChatColor
{
	AQUA('b'), GOLD('6'), GRAY('7'), BOLD('l'), ITALIC('o');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	/** The chat colour code: the section sign, then the code's character. */
	public String toString()
	{
		return "\u00a7" + code;
	}
}
